/*
 * Starts ChatActivity when a chat-creation response arrives, passing a flag that marks the launch
 * as coming from the profile and the response id as the chat token; null emissions open nothing.
 */
package app.profile.listener

import android.content.Intent
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.ui.view.chat.ChatActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

class ChatCreateObserver<T>(private val activity : ProfileActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Emissions must be this model or null; any other type throws here.
        val chatCreateResponseModel = t as ChatCreateUserResponseModel?
        if (chatCreateResponseModel != null) {
            val chatIntent = Intent(activity.applicationContext, ChatActivity::class.java)
            chatIntent.putExtra("INTENT_IS_FROM_PROFILE_EXTRA",true)
            chatIntent.putExtra(
                "CHAT_DETAILS_MODEL_TOKEN",
                chatCreateResponseModel.id
            )
           activity.startActivity(chatIntent)
        }
    }
}
