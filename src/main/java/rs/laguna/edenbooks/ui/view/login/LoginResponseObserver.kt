package rs.laguna.edenbooks.ui.view.login

import android.content.Intent
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.LoginResponseModel
import rs.laguna.edenbooks.ui.view.home.HomeActivity

/**
 * Keeps the signed-in user's answer on the screen and leaves the sign-in screen for the next one.
 */
class LoginResponseObserver(private val activity: LoginActivity) : Observer<LoginResponseModel> {
    override fun onChanged(response: LoginResponseModel?) {
        if (response == null) return
        activity.loginResponseModel = response
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}
