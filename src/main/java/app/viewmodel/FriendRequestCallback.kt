/*
 * Handles the response to a friend request for FriendsViewModel and clears progressBarVisible on
 * every outcome. A 200 or 201 sets isRefreshing to true. A network failure or any other code sets
 * it to false, so observers of isRefreshing see the result. For an error code the server's
 * ErrorResponseModel message is shown in a toast. A generic title is shown instead when the body
 * is absent or does not parse.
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

class FriendRequestCallback (private val repository: FriendsViewModel) : Callback<ResponseBody>  {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.progressBarVisible.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        // isRefreshing is cleared after the toast, so a network failure leaves it false, just as
        // an error response does.
        repository.isRefreshing.value = false
    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.progressBarVisible.value = false

        val status = response.raw().code
        if (status == 200 || status == 201){
            repository.isRefreshing.value = true
        }
        else{
            repository.isRefreshing.value = false
            var gson = Gson()
            var errorType = object : TypeToken<ErrorResponseModel>() {}.type
            var errorResponse: ErrorResponseModel?
            try {
                // Throwing on a null error body sends that case to the catch below instead of
                // passing it to Gson.
                errorResponse = gson.fromJson(response.errorBody()?.string() ?: throw NullPointerException(), errorType)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            }catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }
    }
}
