/*
 * Sends a password reset for an e-mail address. The request raises
 * forgotPasswordState.loadingLiveData, and the callback gets that same state object.
 */
package rs.laguna.edenbooks.viewmodel.forgot_password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.util2.createRequestWithFlag
import app.viewmodel.ForgotPasswordCallback
import app.viewmodel.ForgotPasswordState
import rs.laguna.edenbooks.model.network_models.ResetPasswordRequestModel

/**
 * The forgotten-password page's state: loadingLiveData while the request runs, resultLiveData once
 * the server accepted it.
 */
class ForgotpassFirstPageFragmentViewmodel(application: Application) : AndroidViewModel(application) {

    val forgotPasswordState = ForgotPasswordState(application)

    /**
     * There is no network check here, and the address goes out as given; a blank address is not
     * rejected.
     */
    fun resetPassword(email: String) {
        createRequestWithFlag(true, forgotPasswordState.loadingLiveData)
            .resetPassword(ResetPasswordRequestModel(email))
            .enqueue(ForgotPasswordCallback(forgotPasswordState))
    }
}
