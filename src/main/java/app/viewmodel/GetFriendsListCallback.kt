package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel

/**
 * Publishes the friend list, or null on any failure, so observers treat null as the error state.
 */
class GetFriendsListCallback(private val viewModel: SelectRecipientRepository) : Callback<FriendListResponseModel> {
    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<FriendListResponseModel>, response: Response<FriendListResponseModel>) {
        viewModel.showProgressbar.value = false
        // Unlike the other callbacks here, any 2xx code counts as success.
        if (!response.isSuccessful) {
            viewModel.friendsList.value = null
            val gson = Gson()
            val gsonType = GetFriendsListErrorType().getType()
            try {
                // A null or unparsable error body falls back to the generic title in the catch.
                val apiError = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), gsonType)
                Toast.makeText(viewModel.application, apiError?.message, Toast.LENGTH_LONG).show()

            } catch (ignored: Exception) {
                Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
            return
        }
        // Set only after a successful response, with the body passed through as it is.
        viewModel.friendsList.value = response.body()
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<FriendListResponseModel>, t: Throwable) {
        viewModel.showProgressbar.value = false
        Toast.makeText(viewModel.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()

        viewModel.friendsList.value = null
    }

    class GetFriendsListErrorType : TypeToken<ErrorResponseModel>()
}
