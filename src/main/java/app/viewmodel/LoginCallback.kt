/*
 * Handles the login reply for LoginActivityRepository. A transport failure only clears the
 * progress flag, with no message. A non-200 reply shows the server's error message, or the generic
 * title if that body cannot be read. On 200 it publishes the body, stores the access token and
 * user id in AppPreferences, and only then asks the repository for the push token with the kept
 * device id and name.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.LoginResponseModel

/**
 * The device id and name are kept only to pass to getFirebasePushToken after a successful login.
 */
class LoginCallback(
  private val repository: LoginActivityRepository,
  private val deviceId: String,
  private val deviceName: String
) : Callback<LoginResponseModel> {
  
  override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
    repository.showProgressbar.value = false
  }
  
  override fun onResponse(
    call: Call<LoginResponseModel>,
    response: Response<LoginResponseModel>
  ) {
    repository.showProgressbar.value = false
    if (response.code() != 200) {
      try {
        val gson = Gson()
        val type = object : TypeToken<ErrorResponseModel>() {}.type
        val errorResponse: ErrorResponseModel? =
          gson.fromJson(response.errorBody()!!.string(), type)
        Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
      } catch (e: Exception) {
        Toast.makeText(
          repository.application,
          AppContextHolder.context?.getString(R.string.common_alert_error_title),
          Toast.LENGTH_LONG
        ).show()
      }
      return
    }
    // The body is posted before the token is saved, so active observers of loginResponse may run
    // before AppPreferences holds the new token.
    repository.loginResponse.value = response.body()
    AppPreferences.setAuthToken(response.body()!!.user.accessToken)
    AppPreferences.setUserId(response.body()!!.user.id.toString())
    repository.getFirebasePushToken(deviceId, deviceName)
  }
}
