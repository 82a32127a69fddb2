/*
 * Handles the reply to a Google sign-in request for LoginActivityRepository. The progress bar is
 * hidden on every outcome. A 401 sends the user to the login screen. A 200 publishes the login
 * response, stores the access token and user id in AppPreferences, then asks the repository for
 * the push token. Any other status shows the server's error message, or the generic error title,
 * as a toast. A network failure only hides the progress bar.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.LoginResponseModel
import java.lang.reflect.Type

/**
 * The device id and name are kept only to pass to getFirebasePushToken after a successful login.
 */
class GoogleLoginCallback(
    private val viewModel: LoginActivityRepository, private val deviceId: String, private val deviceName: String
): Callback<LoginResponseModel> {
    override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
        viewModel.showProgressbar.value = false
    }

    override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {

        viewModel.showProgressbar.value = false
        //TODO Add checks for other statuses
        if (response.code() == 401){
            redirectToLogin(viewModel.application)
            return
        }
        val statusCode = response.code()
        // Only 200 is handled as a login; a 201 reply takes the error branch and has its error
        // body parsed.
        if (statusCode == 200) {
            viewModel.loginResponse.value = response.body()
            //Save access token
            AppPreferences.setAuthToken(response.body()!!.user.accessToken)
            //Save user id
            AppPreferences.setUserId(response.body()!!.user.id.toString())
            // Called last, after the token and user id are saved, with the device values kept
            // since construction.
            viewModel.getFirebasePushToken(deviceId, deviceName)
        } else {
            try {
                val gson = Gson()
                val type: Type = LoginErrorType().type
                val errorResponse =
                    gson.fromJson(response.errorBody()!!.string(), type) as ErrorResponseModel?

                Toast.makeText(viewModel.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
