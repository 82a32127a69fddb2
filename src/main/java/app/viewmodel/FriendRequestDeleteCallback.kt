/*
 * Reports the result of a friend-request delete call to UserProfileViewModel through two fields.
 * showProgressbar is cleared on every path, and success records whether the server answered 200 or
 * 201. A network failure or any other code sets success to false and shows a toast. That toast is
 * either the connection error or the server's own error message.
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

class FriendRequestDeleteCallback(private val repository: UserProfileViewModel) : Callback<ResponseBody>  {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false
        // The toast takes repository.application as its context, but its text comes from
        // AppContextHolder. The text is therefore null whenever that holder has no context.
        Toast.makeText(repository.application, AppContextHolder.getContext()?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        repository.success.value = false

    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
       repository.showProgressbar.value = false

        val status = response.raw().code
        if (status == 200 || status == 201){
            repository.success.value = true
        }
        else{
            repository.success.value = false
            var gson = Gson()
            var errorType = object : TypeToken<ErrorResponseModel>() {}.type
            var errorResponse: ErrorResponseModel?
            try {
                // A null error body is turned into an exception here. It then falls through to the
                // generic error-title toast, the same as malformed JSON.
                errorResponse = gson.fromJson(response.errorBody()?.string() ?: throw NullPointerException(), errorType)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            }catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.getContext()?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
