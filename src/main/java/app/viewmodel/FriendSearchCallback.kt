/*
 * Handles a friend-search response for FriendsViewModel. A 200 or 201 publishes the body in
 * friendListSearchData. Other codes toast the server message or a generic title, and transport
 * failures toast a connection error. progressBarVisible is cleared before any branch runs.
 */
package app.viewmodel

import android.widget.Toast
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListSearchDataModel

class FriendSearchCallback(private val repository : FriendsViewModel) :
    Callback<FriendListSearchDataModel> {
    override fun onResponse(
        call: Call<FriendListSearchDataModel>,
        response: Response<FriendListSearchDataModel>
    ) {
        repository.progressBarVisible.value = false
        val statusCode = response.raw().code
        // There is no 401 branch, so an unauthorised response is treated like any other error and
        // shows its message.
        if (statusCode != 200 && statusCode != 201) {
            val g = Gson()
            val errorType = FriendSearchErrorType().type
            try {
                // A null error body or unparseable JSON throws into the catch, which shows the
                // common error title instead.
                val errorResponse =
                    g.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), errorType)
                Toast.makeText(
                    repository.application, errorResponse?.message,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    repository.application,
                    app.util.AppContextHolder.context?.getString(R.string.common_alert_error_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            repository.friendListSearchData.value = response.body()
        }
    }

    override fun onFailure(call: Call<FriendListSearchDataModel>, t: Throwable) {
        // Any earlier results in friendListSearchData are left unchanged on failure.
        repository.progressBarVisible.value = false
        Toast.makeText(
            repository.application,
            app.util.AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
