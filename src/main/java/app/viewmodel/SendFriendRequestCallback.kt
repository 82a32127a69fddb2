/*
 * Reports through a SuggestedFriendsStore whether the server accepted a friend request. The
 * success body is a raw ResponseBody that is never read, so only the status code matters. A 200 or
 * 201 sets requestSent to true. Every other code and any network failure set it to false with a
 * toast, and isLoading is cleared first in all cases.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class SendFriendRequestCallback(private val owner: SuggestedFriendsStore) :
    Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        owner.isLoading.value = false

        when(response.code()){
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                owner.requestSent.value = true
            }

            else -> {
                // requestSent is set to false before parsing, so observers learn of the failure
                // even when the toast falls back to the generic message.
                owner.requestSent.value = false

                val gson = Gson()
                val type = FriendRequestErrorType().type
                // Show the server's error message; fall back to a generic error if the body can't be read
                try {
                    val result: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.charStream(), type)
                    Toast.makeText(owner.application, result?.message, Toast.LENGTH_LONG).show()
                } catch (exception: Exception) {
                    Toast.makeText(
                        owner.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        owner.isLoading.value = false

        Toast.makeText(
            owner.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()

        // This is set after the connection toast, so observers also receive false when the request
        // never reached the server.
        owner.requestSent.value = false
    }

}
