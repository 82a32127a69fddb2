/*
 * Handles the reply to a privacy-settings update and reports it through the PrivacyRepository.
 * Both callbacks clear its loading flag. A 200 publishes the body's success flag to updateResult.
 * Any other code toasts the server's error message, or a generic title when the error body can't
 * be read.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PrivacyResponseModel

class FriendsPrivacyCallback(val repository: PrivacyRepository) : Callback<PrivacyResponseModel> {
    /**
     * A network failure toasts the connection error and leaves updateResult unchanged.
     */
    override fun onFailure(call: Call<PrivacyResponseModel>, t: Throwable) {
        repository.loading.value = false
        val context = AppContextHolder.context?.getString(R.string.connection_error)
        Toast.makeText(repository.application, context, Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<PrivacyResponseModel>, response: Response<PrivacyResponseModel>) {
        repository.loading.value = false
        when (response.code()) {
            200 -> {
                // A missing body or success field publishes null rather than false.
                repository.updateResult.value = response.body()?.success
            }
            else -> {
                val gson = Gson()
                val type = PrivacyErrorTypeToken().type
                var errorResponse: ErrorResponseModel?
                try {
                    // A missing error body ends up in the catch below
                    errorResponse = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    val s = AppContextHolder.context?.getString(R.string.common_alert_error_title)
                    Toast.makeText(repository.application, s, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
