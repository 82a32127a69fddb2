/*
 * Reports the outcome of a friend-request confirmation to FriendsViewModel as a boolean after
 * clearing progressBarVisible. isRequestDone becomes true on 200 or 201, and false on any other
 * code or on a network failure. Failures also show a toast: either the connection error string, or
 * the server's error message, with a generic title when the error body won't parse as
 * ErrorResponseModel.
 */
package app.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

/**
 * The body is typed as raw ResponseBody and never read on success; only the status code decides
 * the result.
 */
class ConfirmFriendRequestCallback(private val repository: FriendsViewModel) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.progressBarVisible.value = false


        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        // Observers see false for both network failures and HTTP errors, so this value alone can't
        // tell the two apart.
        repository.isRequestDone.value = false
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.progressBarVisible.value = false

        when (response.code()) {
            200, 201 -> {
                repository.isRequestDone.value = true
            }


            else -> {

                repository.isRequestDone.value = false

                val gson = Gson()
                // Initialize type
                val type = object : TypeToken<ErrorResponseModel>() {}.type
                try {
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
