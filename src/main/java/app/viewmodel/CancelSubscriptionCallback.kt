/*
 * Handles the reply to a subscription cancellation call and reports it through the
 * SubscriptionViewModel2 passed in. Both callbacks clear its loading flag first. A 200 sets
 * success, a 401 sends the user to login, and other codes toast the server's error message.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class CancelSubscriptionCallback(val repository: SubscriptionViewModel2) : Callback<ResponseBody> {
    /**
     * A network failure shows no message and leaves success unchanged.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.loading.value = false
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.loading.value = false
        // Only exactly 200 counts as success, so 201 or 204 go to the error branch.
        when (response.code()) {
            200 -> {
                repository.success.value = true
            }

            401 -> {
                val context = repository.application
                redirectToLogin(context)
            }

            else -> {
                val gson = Gson()
                val type = CancelErrorTypeToken().type
                var errorResponse: ErrorResponseModel?
                try {
                    // A missing error body ends up in the catch below
                    errorResponse = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    // Unreadable or malformed JSON also lands here, which shows the generic error
                    // title.
                    val errorTitle = AppContextHolder.context?.getString(R.string.common_alert_error_title)
                    Toast.makeText(repository.application, errorTitle, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
