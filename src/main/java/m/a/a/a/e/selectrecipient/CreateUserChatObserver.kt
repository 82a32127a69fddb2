/*
 * Handles a created chat user in one of two ways. If a recipient is already chosen, it sends a
 * message with empty text and the chat view model's attachment to that user's id. If no recipient
 * is chosen, it opens the chat screen for that id.
 */
package m.a.a.a.e.selectrecipient

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import app.network.api.ApiServiceFactory
import app.viewmodel.SendChatMessageCallback
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.ChatSendMessageModel
import rs.laguna.edenbooks.ui.view.chat.ChatActivity
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity

class CreateUserChatObserver<T>(private val activity: SelectRecipientActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a ChatCreateUserResponseModel; its id is the target user id in both
        // branches.
        val chatCreateUserResponseModel = t as ChatCreateUserResponseModel

        if (activity.recipientState.recipient != null) {
            val viewModel = activity.chatViewModel()
            val userId: Int = chatCreateUserResponseModel.id
            val sendMessageModel = ChatSendMessageModel("", activity.chatViewModel().attachment)
            val repository = viewModel.chatRepository

            // Without a connection only a toast is shown, nothing is sent
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(
                    repository.application,
                    repository.application.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Loading is flagged on the repository before the request is queued, and
                // SendChatMessageCallback receives that same repository.
                repository.isLoading.value = true
                // The request carries the saved bearer token and runs asynchronously through
                // enqueue.
                ApiServiceFactory.createApiService(null)
                    .sendChatMessage(AppPreferences.getBearerAuthToken(), userId, sendMessageModel)
                    .enqueue(SendChatMessageCallback(repository))
            }

        } else {
            val intent = Intent(activity.applicationContext, ChatActivity::class.java).apply {
                // The chat screen receives the id under the CHAT_DETAILS_MODEL_TOKEN extra.
                putExtra("CHAT_DETAILS_MODEL_TOKEN", chatCreateUserResponseModel.id)
            }
            activity.startActivity(intent)
        }
    }
}
