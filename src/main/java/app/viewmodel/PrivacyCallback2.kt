/*
 * Handles the privacy request reply for PrivacyRepository. It clears loading and redirects to
 * login on 401. On 200 it publishes only the success field of the body. Other codes toast the
 * server's error message or a generic title.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.PrivacyResponseModel

class PrivacyCallback2(
    private val repository: PrivacyRepository
) : Callback<PrivacyResponseModel> {

    /**
     * Unlike the notification callbacks, a transport failure also shows a connection-error toast.
     */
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

        if (response.code() == 401) {
            redirectToLogin(repository.application)
            return
        }

        if (response.code() == 200) {
            // Only the success value is kept and the rest of the body is dropped; a missing body
            // publishes null.
            repository.success.value = response.body()?.success
        } else {
            try {
                val listType = PrivacyErrorType().type
                // If the error body is absent or is not valid JSON for ErrorResponseModel, the
                // exception is caught and the generic title is shown instead.
                val errorResponse: ErrorResponseModel? =
                    Gson().fromJson(response.errorBody()!!.string(), listType)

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
