/*
 * Handles the response to a friend list request for a UserProfileViewModel, clearing its loading
 * flag in each callback. A 200 or 201 publishes the body to friendList. Any other code, including
 * 401, which gets no login redirect here, first sets friendList to null and then shows the
 * server's error message or a generic title. A transport failure shows a connection error toast
 * and leaves friendList untouched.
 */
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

class FriendListCallback2(private val repository: UserProfileViewModel): Callback<FriendListResponseModel> {

    override fun onFailure(call: Call<FriendListResponseModel>, t: Throwable) {
        // Unlike the response path, a failure does not reset friendList, so observers keep the
        // previous list.
        repository.loading.value = false
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResponse(call: Call<FriendListResponseModel>, response: Response<FriendListResponseModel>) {
        repository.loading.value = false
        when (response.code()) {
            200, 201 -> {
                repository.friendList.value = response.body()
            }
            else -> {
                // Setting null before the toast lets observers clear the shown list even when the
                // error body cannot be parsed.
                repository.friendList.value = null
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponseModel>() {}.type
                    // The !! on errorBody() throws when there is no body; that case, like bad
                    // JSON, falls to the generic toast in the catch.
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(
                        repository.application,
                        errorResponse?.message,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        repository.application,
                        AppContextHolder.context?.getString(R.string.common_alert_error_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
