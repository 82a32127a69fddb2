/*
 * Processes the social-login reply for LoginActivityRepository and hides the progress bar on every
 * reply. On 200 it stores the access token and user id in AppPreferences. It then starts the
 * push-token step with the device data held by the callback. A 401 redirects to login, and other
 * codes toast the server's message or a generic title.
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

/**
 * Handles the social login reply. After success, the device id and name are passed on to the
 * push token step.
 */
class SocialLoginCallback(
    private val repository: LoginActivityRepository,
    private val deviceId: String,
    private val deviceName: String
) : Callback<LoginResponseModel> {

    /**
     * A transport failure only hides the progress bar; no message is shown.
     */
    override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
        repository.showProgressbar.value = false
    }

    override fun onResponse(
        call: Call<LoginResponseModel>,
        response: Response<LoginResponseModel>
    ) {
        repository.showProgressbar.value = false

        if (response.code() == 401) {
            redirectToLogin(repository.application)
            return
        }

        if (response.code() == 200) {
            // LiveData.setValue notifies active observers at once, so they run before
            // AppPreferences holds the new token and user id.
            repository.loginResponse.value = response.body()
            // The !! throws if a 200 reply has no body; the push-token step is then skipped.
            AppPreferences.setAuthToken(response.body()!!.user.accessToken)
            AppPreferences.setUserId(response.body()!!.user.id.toString())

            // Reached only after the token and user id have been stored.
            repository.getFirebasePushToken(deviceId, deviceName)
        } else {
            try {
                val listType = SocialLoginErrorType().type
                val errorResponse: ErrorResponseModel? = Gson().fromJson(response.errorBody()!!.string(), listType)

                Toast.makeText(
                    repository.application,
                    errorResponse?.message,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
