/*
 * Reports the result of a call with a raw ResponseBody to SuggestedFriendsStore through two flags
 * and toasts: isLoading is cleared on every path, a 200 or 201 sets isLoadingFriends true, and a
 * failure or any other code sets it false. Failures show the connection error; error codes show
 * the message parsed from the JSON error body, or a generic title if reading it throws.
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

class SuggestedFriendRemoveCallback(private val viewModel: SuggestedFriendsStore) : Callback<ResponseBody>{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.isLoading.value = false
        Toast.makeText(
            viewModel.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
        // isLoadingFriends is reset after the toast is built, so both flags end false on a network
        // failure.
        viewModel.isLoadingFriends.value = false
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        viewModel.isLoading.value = false
        val code = response.raw().code
        if (code == 200 || code == 201) {
            viewModel.isLoadingFriends.value = true
        }else {
            viewModel.isLoadingFriends.value = false
            //Unsuccessful response
            val errType = object : TypeToken<ErrorResponseModel?>() {}.type
            try {
                // A 204 lands here with no error body, so the !! throws and the catch shows the
                // generic title.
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
