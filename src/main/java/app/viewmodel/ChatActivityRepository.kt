package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel

/**
 * State of one conversation: the chat's messages and users, and the results of sending and
 * deleting. The callbacks name the one progress flag loadingState, showProgressbar and
 * loadingLiveData.
 */
class ChatActivityRepository(application: Application) : BaseViewModel(application) {
    val loadingState: MutableLiveData<Boolean> get() = showProgressbar
    val chatDetails = MutableLiveData<ChatDetailsResponseModel>()
    val messageSent = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val deleteChatResult = MutableLiveData<Boolean>()
    val deleteAndBlockResult = MutableLiveData<Boolean>()
}
