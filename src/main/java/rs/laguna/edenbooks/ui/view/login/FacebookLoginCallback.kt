/*
 * Turns the outcome of a Facebook login into the app's social-login request, or into a toast on
 * error.
 */
package rs.laguna.edenbooks.ui.view.login

import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.viewmodel.login.LoginActivityViewmodel

/**
 * Hands a finished Facebook login on to the app's own social login.
 */
class FacebookLoginCallback(private val activity: LoginActivity) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // With the activity as owner, ViewModelProvider gives back the LoginActivityViewmodel
        // instance kept for that activity. The Facebook user id goes as the user name, ANDROID_ID
        // as the device id and the device model as the device type.
        ViewModelProvider(activity).get(LoginActivityViewmodel::class.java).socialLogin(
            userName = result.accessToken.userId,
            loginType = "facebook",
            deviceId = androidId,
            deviceType = Build.MODEL,
            userType = 1
        )
    }

    /**
     * A cancelled login leaves the screen as it is.
     */
    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        Toast.makeText(activity, activity.getString(R.string.login_faild), Toast.LENGTH_LONG).show()
    }
}
