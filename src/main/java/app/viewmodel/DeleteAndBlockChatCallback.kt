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

/**
 * Reports the delete-and-block outcome through deleteAndBlockResult, and hides the progress bar on
 * every path.
 */
class DeleteAndBlockChatCallback(private val repository: ChatActivityRepository) : Callback<ResponseBody> {
    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        repository.showProgressbar.value = false

        // Only 200 and 201 count as success, so any other code, including other 2xx codes, is a
        // failure.
        if (response.code() != 200 && response.code() != 201) {

            repository.deleteAndBlockResult.value = false

            val gson = Gson()
            val gsonType = DeleteAndBlockChatErrorType().getType()
            try {
                // A null error body throws on the assertion and, like malformed JSON, falls
                // through to the generic message.
                val apiError = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), gsonType)
                Toast.makeText(repository.application, apiError?.message, Toast.LENGTH_LONG).show()

            } catch (ignored: Exception) {
                Toast.makeText(repository.application, repository.application.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
            return
        }

        repository.deleteAndBlockResult.value = true
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false

        Toast.makeText(repository.application, repository.application.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
        repository.deleteAndBlockResult.value = false
    }

    /**
     * The subclass keeps the generic type so Gson can read it at runtime.
     */
    class DeleteAndBlockChatErrorType : TypeToken<ErrorResponseModel>()
}
