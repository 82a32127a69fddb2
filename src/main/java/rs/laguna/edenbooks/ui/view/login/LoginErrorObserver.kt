package rs.laguna.edenbooks.ui.view.login

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Shows a sign-in error that was found before any request was sent.
 */
class LoginErrorObserver(private val activity: LoginActivity) : Observer<String> {
    override fun onChanged(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
