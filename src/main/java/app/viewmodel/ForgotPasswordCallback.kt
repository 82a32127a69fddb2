/*
 * Turns the outcome of a call whose body is ignored into ForgotPasswordState. Loading is cleared
 * on every path. A 200 or 201 sets resultLiveData true and a 401 redirects to login. Other
 * statuses show the parsed server message in a toast, or a generic title if parsing fails.
 * resultLiveData is never set false here, so observers only ever see success, and failures appear
 * only as toasts.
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

class ForgotPasswordCallback(private val viewModel: ForgotPasswordState) :
    Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        viewModel.loadingLiveData.value = false
        when {
            response.code() == 200 || response.code() == 201 -> {
                viewModel.resultLiveData.value = true
            }
            response.code() == 401 -> redirectToLogin(viewModel.application)

            else -> {
                try {
                    val gson = Gson()
                    val type = ForgotPasswordErrorType().type
                    // A null error body throws at the !! and malformed JSON throws in Gson; both
                    // are caught and replaced by the generic title.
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


    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.loadingLiveData.value = false
        // Transport failures get a connection-error string, which differs from the generic title
        // used when an error body can't be parsed.
        Toast.makeText(
            viewModel.application,
            AppContextHolder.getContext()?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()

    }
}
