/*
 * Handles the response to sending a chat message from the recipient selection flow, reporting
 * through SelectRecipientRepository. The loading flag is cleared first. A 401 redirects to login,
 * and a 200 sets sendResultLiveData true. Other statuses set it false before toasting the server's
 * error message.
 */
package app.viewmodel

import android.widget.Toast
import app.util2.UiHelpers
import com.google.gson.Gson
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.redirectToLogin

class SendChatMessageCallback(val selectRecipientRepository: SelectRecipientRepository) : Callback<ChatMessagesModel> {
    /**
     * Transport failures only clear loading; sendResultLiveData is not updated.
     */
    override fun onFailure(call: Call<ChatMessagesModel>, t: Throwable) {
        selectRecipientRepository.loadingLiveData.value = false
    }

    override fun onResponse(
        call: Call<ChatMessagesModel>,
        response: Response<ChatMessagesModel>
    ) {
        selectRecipientRepository.loadingLiveData.value = false
        if (response.code() == 401) {
            redirectToLogin(selectRecipientRepository.application)
        } else if (response.code() == 200) {
           selectRecipientRepository.sendResultLiveData.value = true
        } else {
            try {
                // This is set before parsing, so observers see false even if the error body cannot
                // be read.
                selectRecipientRepository.sendResultLiveData.value = false
                val gson = Gson()
                val type = SendChatMessageErrorType().type
                val errorResponse: ErrorResponseModel? = gson.fromJson(response.errorBody()!!.string(), type)
                Toast.makeText(selectRecipientRepository.application, errorResponse?.message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                // Reached when the error body is null or is not valid ErrorResponseModel JSON.
                UiHelpers.showToastFromResource(selectRecipientRepository.application, R.string.common_alert_error_title, selectRecipientRepository.application, Toast.LENGTH_LONG)
            }
        }
    }
}
