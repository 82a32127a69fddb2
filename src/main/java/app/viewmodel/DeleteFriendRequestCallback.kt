/*
 * Turns the reply to a call with a raw ResponseBody into FriendsViewModel state: every path first
 * hides the progress bar, a 200 or 201 sets isSearching true, and a network failure or any other
 * code sets it false and shows a toast.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import app.util.AppContextHolder

class DeleteFriendRequestCallback(private val viewModel: FriendsViewModel) : Callback<ResponseBody>{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.progressBarVisible.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
        viewModel.isSearching.value = false
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        viewModel.progressBarVisible.value = false
        val code = response.raw().code
        // Only these two codes count as success; a 204, say, falls into the error branch.
        if (code == 200 || code == 201) {
            viewModel.isSearching.value = true
        }else {
            viewModel.isSearching.value = false
            //Unsuccessful response
            val errType = object : TypeToken<ErrorResponseModel?>() {}.type
            try {
                // With no error body the !! throws, and that, like unreadable JSON, lands in the
                // catch and shows the generic error title instead of the server message.
                val errResponse: ErrorResponseModel? = Gson().fromJson<ErrorResponseModel>(response.errorBody()!!.string(), errType)

                Toast.makeText(
                    viewModel.application,
                    errResponse?.message,
                    Toast.LENGTH_LONG
                ).show()
            }catch (e: Exception) {
                Toast.makeText(
                    viewModel.application,
                    AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
