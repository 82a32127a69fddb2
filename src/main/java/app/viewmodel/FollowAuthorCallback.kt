/*
 * Reports the result of a follow-author request to the user and to SearchRepository. Both
 * callbacks first clear showProgressbar. onFailure runs when no response arrived and only shows a
 * connection-error toast. onResponse treats 200 and 201 as success. Any other code has its error
 * body parsed as an ErrorResponseModel so that its message can be shown.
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

/**
 * Writes showProgressbar and, on success, authorFollowed; the user learns the rest from a toast.
 */
class FollowAuthorCallback(private val repository: SearchRepository) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false
        Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.showProgressbar.value = false
        val status = response.raw().code
        // Only these two codes count as success. Any other code, 401 included, takes the error
        // branch, because this callback has no login redirect.
        if (status == 200 || status == 201) {
            repository.authorFollowed.value = true

            Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.success_follow_author), Toast.LENGTH_LONG).show()
        }
        else{
            var gson = Gson()
            var errorType = object : TypeToken<ErrorResponseModel>() {}.type
            var errorResponse: ErrorResponseModel?
            try {
                // A missing error body is thrown as a NullPointerException. It then lands in the
                // same catch as JSON that does not parse, which shows the generic error title.
                errorResponse = gson.fromJson(response.errorBody()?.string() ?: throw NullPointerException(), errorType)
                Toast.makeText(repository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            }catch (e: Exception) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }

        }
    }

}
