/*
 * Handles the response to a chat message delete request, updating the chat repository's LiveData.
 * The loading flag is cleared first. A 401 sends the user to login, a 200 sets deleteResult true,
 * and other statuses show the server's error message or a generic toast.
 */
package app.viewmodel

import android.widget.Toast
import app.util.redirectToLogin
import app.util2.UiHelpers
import com.google.gson.Gson
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteChatMessageCallback(private val chatRepository: ChatActivityRepository) : Callback<ResponseBody>{
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        chatRepository.loadingLiveData.value = false
        if (response.code() == 401) {
            redirectToLogin(chatRepository.application)
        } else if (response.code() == 200) {
            chatRepository.deleteResult.value = true
        } else {
            // deleteResult is left untouched on error statuses, so observers only hear of success.
            try {
                val gson = Gson()
                val type = DeleteChatMessageErrorType().type
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(chatRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                UiHelpers.showToastFromResource(chatRepository.application, R.string.common_alert_error_title, chatRepository.application, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Transport failures only clear the loading flag; no toast or result is posted.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        chatRepository.loadingLiveData.value = false
    }

}
