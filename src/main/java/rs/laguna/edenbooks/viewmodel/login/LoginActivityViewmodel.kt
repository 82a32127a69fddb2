/*
 * Drives e-mail, Google and Facebook sign-in through LoginActivityRepository. Each method first
 * checks the connection: offline, it only writes the no-connection text into loginError and sends
 * nothing. Online, it raises the repository's progress flag, which loginState exposes, and
 * enqueues the matching callback. The callback gets the repository plus the device id and name or
 * type, which travel with the callback rather than in the login body.
 */
package rs.laguna.edenbooks.viewmodel.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.isNetworkAvailable
import app.util2.createRequestWithFlag
import app.viewmodel.GoogleLoginCallback
import app.viewmodel.LoginActivityRepository
import app.viewmodel.LoginCallback
import app.viewmodel.SocialLoginCallback
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.LoginRequestModel
import rs.laguna.edenbooks.model.network_models.LoginResponseModel
import rs.laguna.edenbooks.model.network_models.SocialLoginFacebookRequestModel
import rs.laguna.edenbooks.model.network_models.SocialLoginGoogleRequestModel

/**
 * The sign-in screen's state: the answer of a successful login, an error found before sending,
 * and whether a request runs. The requests and their callbacks live in LoginActivityRepository.
 */
class LoginActivityViewmodel(application: Application) : AndroidViewModel(application) {

    private val repository = LoginActivityRepository(application)

    val loginResponse: LiveData<LoginResponseModel> = repository.loginResponse
    /**
     * Written only by the offline checks in this class.
     */
    val loginError = MutableLiveData<String>()
    val loginState: LiveData<Boolean> = repository.showProgressbar

    fun login(email: String, password: String, deviceId: String, deviceName: String) {
        if (!isNetworkAvailable(getApplication())) {
            loginError.value = getApplication<Application>().getString(R.string.error_no_internet_connection)
            return
        }
        // The body holds only the e-mail address and password, while deviceId and deviceName go to
        // LoginCallback.
        createRequestWithFlag(true, repository.showProgressbar)
            .login(LoginRequestModel(email, password))
            .enqueue(LoginCallback(repository, deviceId, deviceName))
    }

    fun socialLogin(userName: String, loginType: String, deviceId: String, deviceType: String, userType: Int) {
        if (!isNetworkAvailable(getApplication())) {
            loginError.value = getApplication<Application>().getString(R.string.error_no_internet_connection)
            return
        }
        val service = createRequestWithFlag(true, repository.showProgressbar)
        // This is an exact, case-sensitive match: only "google" picks Google, and any other value,
        // such as "Google" or an empty string, sends a Facebook login.
        if (loginType == "google") {
            // The second field of the request model is always null here, and deviceType goes both
            // into the body and to the callback.
            service.loginWithGoogle(SocialLoginGoogleRequestModel(userName, null, deviceId, deviceType, userType))
                .enqueue(GoogleLoginCallback(repository, deviceId, deviceType))
        } else {
            service.loginWithFacebook(SocialLoginFacebookRequestModel(userName, null, deviceId, deviceType, userType))
                .enqueue(SocialLoginCallback(repository, deviceId, deviceType))
        }
    }
}
