/*
 * Handles the reply to a privacy settings update for PrivacyRepository. Loading is cleared on
 * every outcome, and a network failure also shows a connection error toast. A 200 publishes the
 * body's success flag. Any other status shows the server's error message parsed from the error
 * body, or the generic error title if that parsing throws. No status redirects to login here, so a
 * 401 is reported like any other error.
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
import java.lang.reflect.Type

class PrivacyUpdateCallback3(private val viewModel: PrivacyRepository) :
    Callback<PrivacyResponseModel> {
    override fun onFailure(call: Call<PrivacyResponseModel>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(
        call: Call<PrivacyResponseModel>,
        response: Response<PrivacyResponseModel>
    ) {
        viewModel.loading.value = false
        //TODO Add checks for other statuses if needed
        val statusCode = response.raw().code
        if (statusCode == 200) {
            // success receives getSuccess() from the body, or null when the body is null.
            viewModel.success.value = response.body()?.success
        } else {
            try {
                val gson = Gson()
                val type: Type = PrivacyErrorType().type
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
