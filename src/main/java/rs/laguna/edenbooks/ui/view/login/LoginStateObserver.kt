package rs.laguna.edenbooks.ui.view.login

import android.view.View
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R

/**
 * Shows the progress layer while a sign-in request runs.
 */
class LoginStateObserver(private val activity: LoginActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        activity.findViewById<View>(R.id.login_progressbar_layout).visibility =
            if (loading == true) View.VISIBLE else View.GONE
    }
}
