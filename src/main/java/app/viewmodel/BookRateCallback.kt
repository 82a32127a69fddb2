/*
 * Reports the outcome of a call whose body is ignored into BookRateState. A 200 or 201 sets
 * resultLiveData true, while any other status or a transport failure sets it false, and
 * loadingLiveData is cleared in each of these paths. A 401 only redirects to login and leaves both
 * LiveData values unchanged. For other statuses a toast shows the server's parsed message, or a
 * generic title if parsing fails.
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

class BookRateCallback(private val viewModel: BookRateState) :
    Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        when {
            // Both 200 and 201 count as success; the response body itself is never read.
            response.code() == 200 || response.code() == 201 -> {
                viewModel.resultLiveData.value = true
                viewModel.loadingLiveData.value = false
            }
            response.code() == 401 -> redirectToLogin(viewModel.application)

            else -> {
                // The false result is published before the error body is parsed, so observers get
                // it even when parsing throws.
                viewModel.resultLiveData.value = false
                viewModel.loadingLiveData.value = false

                try {
                    val gson = Gson()
                    val type = BookRateErrorType().type
                    // A missing error body throws at the !! and malformed JSON throws in Gson;
                    // both end in the generic-title toast below.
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
     * Transport failures show no message.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.resultLiveData.value = false
        viewModel.loadingLiveData.value = false
    }
}
