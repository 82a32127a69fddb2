/*
 * Handles the response to a currency-setting call for UserSettingsViewModel. Loading is cleared on
 * every outcome, and success publishes nothing further. A 401 redirects to login. Other statuses
 * show the server's parsed message in a toast, or a generic title if parsing fails. Transport
 * failures show no message.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import app.util.redirectToLogin
import com.google.gson.Gson
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetCurrencyCallback(private val viewModel: UserSettingsViewModel) :
    Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        viewModel.loadingLiveData.value = false
        when {
            response.code() == 200 || response.code() == 201 -> {
                // Nothing else to do on success
            }
            response.code() == 401 -> {
                redirectToLogin(viewModel.application)
            }
            else -> {
                // A null error body or malformed JSON throws inside this block, and the catch
                // below then shows the generic title.
                try {
                    val gson = Gson()
                    val type = SetCurrencyErrorType().type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        viewModel.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (exception: Exception) {
                    Toast.makeText(
                        viewModel.application,
                        AppContextHolder.getContext()?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        }
    }


    /**
     * No toast is shown here, so after a dropped connection the only visible change is that
     * loading is turned off.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.loadingLiveData.value = false
    }
}
