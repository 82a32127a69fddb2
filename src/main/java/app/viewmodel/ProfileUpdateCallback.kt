/*
 * Turns the profile-update reply into EditProfileRepository state: loading is always cleared, and
 * success becomes true for 200 or 201 and false for a transport failure or any other code except
 * 401. Errors appear as toasts, preferring the server's message and falling back to the generic
 * title when the error body cannot be parsed.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class ProfileUpdateCallback(private val repository: EditProfileRepository) : Callback<UserProfileMainResponseModel> {
  
  override fun onFailure(call: Call<UserProfileMainResponseModel>, t: Throwable) {
    repository.loading.value = false
    repository.success.value = false
    Toast.makeText(
      repository.application,
      AppContextHolder.context?.getString(R.string.connection_error),
      Toast.LENGTH_LONG
    ).show()
  }
  
  override fun onResponse(
    call: Call<UserProfileMainResponseModel>,
    response: Response<UserProfileMainResponseModel>
  ) {
    repository.loading.value = false
    // Returns before success is written, so its observers see no change while the user is sent to
    // login.
    if (response.code() == 401) {
      redirectToLogin(repository.application)
      return
    }
    if (response.code() != 200 && response.code() != 201) {
      // Set before parsing, so observers learn of the failure even if reading the error body
      // throws.
      repository.success.value = false
      try {
        val gson = Gson()
        val type = object : TypeToken<ErrorResponseModel>() {}.type
        val errorResponse: ErrorResponseModel? = gson.fromJson(
          response.errorBody()!!.string(),
          type
        )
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
    repository.success.value = true
  }
}
