/*
 * Handles the reply to a friend request sent from a user profile and reports it through the
 * UserProfileViewModel. Every path clears loading and sets friendRequestSent, so each reply leaves
 * a definite value. It is true only for 200 or 201 and false for other codes and network failures.
 * Failures also toast the connection error, the server's error message, or a generic title.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class SendFriendRequestCallback2(val repository: UserProfileViewModel) : Callback<ResponseBody> {
    /**
     * A network failure toasts the connection error text rather than any server message.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.loading.value = false
        val errorResourceString =
            AppContextHolder.context?.getString(R.string.connection_error)
        Toast.makeText(
            repository.application,
            errorResourceString,
            Toast.LENGTH_LONG
        ).show()
        repository.friendRequestSent.value = false
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        repository.loading.value = false
        // There is no 401 case, so an expired session is reported as an ordinary error toast.
        when (response.code()) {
            in 200..201 -> {
                repository.friendRequestSent.value = true
            }
            else -> {
                repository.friendRequestSent.value = false
                val gson = Gson()
                val friendRequestErrorTypeToken =
                    FriendRequestErrorTypeToken().type
                var errorResponse: ErrorResponseModel?
                try {
                    // A missing error body ends up in the catch below
                    errorResponse = gson.fromJson(
                        response.errorBody()!!.string(),
                        friendRequestErrorTypeToken
                    )
                    Toast.makeText(
                        repository.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    // This is also reached when the error body is not valid JSON for
                    // ErrorResponseModel.
                    val s =
                        AppContextHolder.context?.getString(R.string.common_alert_error_title)
                    Toast.makeText(
                        repository.application, s,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
