package app.viewmodel

import android.widget.Toast
import app.util.redirectToLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class DeleteChatCallback(private val repository: ChatActivityRepository) : Callback<ResponseBody> {

    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        repository.showProgressbar.value = false

        // A 401 redirects to login and returns, so no toast is shown and deleteChatResult keeps
        // its value.
        if (response.code() == 401) {
            redirectToLogin(this.repository.application)
            return
        }

        // Only 200 is success here, so 201 and other codes are treated as errors.
        if (response.code() != 200) {
            try {
                val gson = Gson()
                val gsonType = DeleteChatErrorType().getType()
                // A null or malformed error body ends in the catch with the generic title.
                val apiError = gson.fromJson<ErrorResponseModel>(response.errorBody()!!.string(), gsonType)
                Toast.makeText(repository.application, apiError?.message, Toast.LENGTH_LONG).show()

            } catch (ignored: Exception) {

                Toast.makeText(repository.application, repository.application.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
            return
        }
        // Set only on a 200; no path in this class sets it to false.
        repository.deleteChatResult.value = true
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.showProgressbar.value = false
    }

    class DeleteChatErrorType : TypeToken<ErrorResponseModel>()
}
