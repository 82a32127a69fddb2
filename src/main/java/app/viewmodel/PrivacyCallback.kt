/*
 * Maps the privacy request's reply onto PrivacyRepository's loading and success LiveData. loading
 * is cleared first on every outcome. A transport failure shows the connection error toast. A
 * non-200 reply shows the server's message, or the generic error title if the error body cannot be
 * parsed.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PrivacyResponseModel

class PrivacyCallback(private val repository: PrivacyRepository) : Callback<PrivacyResponseModel> {
  
  override fun onFailure(call: Call<PrivacyResponseModel>, t: Throwable) {
    repository.loading.value = false
    Toast.makeText(
      repository.application,
      AppContextHolder.context?.getString(R.string.connection_error),
      Toast.LENGTH_LONG
    ).show()
  }
  
  override fun onResponse(
    call: Call<PrivacyResponseModel>,
    response: Response<PrivacyResponseModel>
  ) {
    repository.loading.value = false
    if (response.code() != 200) {
      try {
        val gson = Gson()
        val type = object : TypeToken<ErrorResponseModel>() {}.type
        val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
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
    // success gets the body's flag, or null when a 200 reply has no body; error paths never write
    // success, so it keeps its previous value.
    repository.success.value = response.body()?.success
  }
}
