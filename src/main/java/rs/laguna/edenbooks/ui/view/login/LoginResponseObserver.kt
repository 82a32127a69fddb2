package rs.laguna.edenbooks.ui.view.login

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.LoginResponseModel

/**
 * Keeps the signed-in user's answer on the screen and leaves the sign-in screen for the next one.
 */
class LoginResponseObserver(private val activity: LoginActivity) : Observer<LoginResponseModel> {
    override fun onChanged(response: LoginResponseModel?) {
        if (response == null) return
        activity.loginResponseModel = response
    }
}
