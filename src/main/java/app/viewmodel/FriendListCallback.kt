/*
 * Handles the asynchronous result of a friend-list request and writes it into the owning
 * FriendsViewModel's LiveData. Retrofit calls onResponse for any HTTP reply and onFailure when no
 * reply arrives, and both clear isLoading first. Codes 200 and 201 publish the body as friendList.
 * Any other code clears friendList and shows the server's error message as a toast.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel

class FriendListCallback(private val owner: FriendsViewModel) :
    Callback<FriendListResponseModel> {
    override fun onResponse(
        call: Call<FriendListResponseModel>,
        response: Response<FriendListResponseModel>
    ) {
        owner.isLoading.value = false

        when(response.code()){
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                owner.friendList.value = response.body()
            }

            else -> {
                // Clearing the list on error means observers get null instead of keeping the
                // previous list.
                owner.friendList.value = null
                val gson = Gson()
                val type = FriendListErrorType().type
                // Show the server's error message; fall back to a generic error if the body can't be read
                try {
                    // errorBody()!! throws when there is no error body, and the catch turns that
                    // case, as well as malformed JSON, into the generic toast.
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

    /**
     * This is called when no HTTP reply arrives. friendList is left unchanged, and only a
     * connection-error toast is shown.
     */
    override fun onFailure(call: Call<FriendListResponseModel>, t: Throwable) {
        owner.isLoading.value = false
        Toast.makeText(
            owner.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

}
