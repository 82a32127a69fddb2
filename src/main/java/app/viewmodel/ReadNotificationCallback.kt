/*
 * Handles the reply to marking a notification as read on NotificationActivityRepository.
 * loadingState is cleared on every outcome. A 401 redirects to login and a 200 does nothing
 * further. Any other status shows the server's error message parsed from the error body, or a
 * generic title if that fails.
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

class ReadNotificationCallback(private val viewModel: NotificationActivityRepository):Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.loadingState.value = false
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        viewModel.loadingState.value = false
        if(response.code() == 401){
            redirectToLogin(viewModel.application)
        }else {
            // Success leaves no state to update, so only non-200 codes are handled; a 404, for
            // example, goes to the toast path.
            if (response.code() != 200) {
                viewModel.loadingState.value = false
                try {
                    val gson = Gson()
                    val type = ReadNotificationErrorTypeToken().type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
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
}
