/*
 * Loads suggested friends into SuggestedFriendsStore, clearing its isLoading flag whenever a
 * response or failure arrives. A 200 or 201 stores the response body in suggestedFriends. Any
 * other code sets it to null and shows a toast with the parsed server message, or a generic title.
 * Network failures show a connection error toast but leave suggestedFriends as it was.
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
import rs.laguna.edenbooks.model.network_models.SuggestedFriendResponseModel

// Callback for suggested friends
class SuggestedFriendsCallback(private val repository: SuggestedFriendsStore) : Callback<SuggestedFriendResponseModel> {

    override fun onFailure(call: Call<SuggestedFriendResponseModel>, t: Throwable) {

        repository.isLoading.value = false

        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<SuggestedFriendResponseModel>, response: Response<SuggestedFriendResponseModel>) {
        repository.isLoading.value = false

        // There is no 401 case, so an expired session is reported as an ordinary error toast.
        when (response.code()) {
            200, 201 -> {
                repository.suggestedFriends.value = response.body()
            }
            else -> {

                repository.suggestedFriends.value = null
                val gson = Gson()
                // Initialize type
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                try {
                    // Gson maps the error JSON onto ErrorResponseModel; a null error body or
                    // unparsable text throws and falls to the generic toast.
                    val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    //if the error is not structured in model
                    Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()

                }
            }
        }
    }
}
