/*
 * Reports the outcome of a request to remove a suggested friend to FriendsViewModel through
 * progressBarVisible and isSearching, hiding the progress bar first on each path. A transport
 * failure toasts the connection-error string and sets isSearching to false. A 200 or 201 sets
 * isSearching to true. Other codes set it to false and toast the message decoded from the error
 * body, falling back to the generic error title. A 401 gets no login redirect here and is handled
 * like any other error code.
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

class RemoveSuggestedFriendCallback (private val repository: FriendsViewModel) : Callback<ResponseBody?> {

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        repository.progressBarVisible.value = false
        Toast.makeText(
            repository.application,
            AppContextHolder.context?.getString(R.string.connection_error),
            Toast.LENGTH_LONG
        ).show()
        repository.isSearching.value = false
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        repository.progressBarVisible.value = false
        when (response.code()) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                // Only a 200 or 201 sets isSearching to true. The failure path and every other
                // status code leave it false.
                repository.isSearching.value = true
            }
            else -> {
                repository.isSearching.value = false
                val gson = Gson()
                val type = RemoveSuggestedFriendErrorType().type
                try {
                    val errorResponse: ErrorResponseModel? = gson.fromJson(
                        response.errorBody()!!.string(),
                        type
                    )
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
