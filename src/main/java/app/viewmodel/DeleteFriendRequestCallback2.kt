/*
 * Reports the outcome of a Retrofit call, whose body is never read, to a UserProfileViewModel2.
 * Every path first clears loading. done becomes true only for status 200 or 201. Any other status,
 * or a transport failure, sets done false and shows a long toast.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class DeleteFriendRequestCallback2(private val viewModel: UserProfileViewModel2) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        viewModel.loading.value = false
        // Reads the status from the raw OkHttp response, so 204 or any other 2xx code still counts
        // as failure.
        if (response.raw().code != 200 && response.raw().code != 201) {

            viewModel.done.value = false

            val gson = Gson()
            val gsonType = DeleteFriendRequestErrorType().getType()
            try {
                // A missing or non-JSON error body throws here, and the catch shows the generic
                // error title instead.
                val apiError = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), gsonType)
                Toast.makeText(viewModel.application, apiError?.message, Toast.LENGTH_LONG).show()

            } catch (ignored: Exception) {
                Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
            return
        }

        viewModel.done.value = true
    }


    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.loading.value = false
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        viewModel.done.value = false
    }

    class DeleteFriendRequestErrorType : TypeToken<ErrorResponseModel>()
}
