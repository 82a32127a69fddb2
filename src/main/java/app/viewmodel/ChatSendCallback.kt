/*
 * Handles the reply to sending a chat message, clearing loadingState on every outcome before
 * branching on the status code. A 404 shows a short generic request error and stops. A 401
 * redirects to login, and a 200 flags messageSent and appends the returned message to the cached
 * chat. Other codes show the server's error message, or a generic title if parsing fails.
 */
package app.viewmodel

import android.widget.Toast
import app.util.redirectToLogin
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel
import rs.laguna.edenbooks.model.network_models.ErrorResponseModel

class ChatSendCallback(private val viewModel: ChatActivityRepository):
    Callback<ChatMessagesModel> {
    override fun onFailure(call: Call<ChatMessagesModel>, t: Throwable) {
        viewModel.loadingState.value = false
    }

    override fun onResponse(
        call: Call<ChatMessagesModel>,
        response: Response<ChatMessagesModel>
    ) {
        viewModel.loadingState.value = false
        if (response.code() == 404){
            Toast.makeText(viewModel.application, viewModel.application.getString(R.string.error_common_request), Toast.LENGTH_SHORT).show()
            return
        }
        if(response.code() == 401){
            redirectToLogin(viewModel.application)
        }else {
            if(response.code() == 200){
                viewModel.messageSent.value = true
                // Moramo dodati poruke poslate od ove strane.
                val old = viewModel.chatDetails.value
                val chatMessage = response.body()
                // The message is appended only when both the reply body and the cached chat exist;
                // if messages is null, the safe call skips the add.
                if(chatMessage != null && old!=null) {
                    old.messages?.add(chatMessage)
                }
                // Reassigning the same object makes LiveData notify observers, which mutating the
                // list alone would not do.
                viewModel.chatDetails.value = old
            }
            else{
                try {
                    val gson = Gson()
                    val type = ChatSendErrorTypeToken().type
                    val errorResponse: ErrorResponseModel? =
                        gson.fromJson(response.errorBody()!!.string(), type)
                    Toast.makeText(viewModel.application,
                        errorResponse?.message ,Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(viewModel.application, viewModel.application.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
