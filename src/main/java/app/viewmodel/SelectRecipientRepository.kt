package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel

/**
 * State of sharing a book through chat: the friends to pick from, the chat opened with the picked
 * one, and whether the book message went out.
 */
class SelectRecipientRepository(application: Application) : BaseViewModel(application) {
    val friendsList = MutableLiveData<FriendListResponseModel?>()
    val chatResult = MutableLiveData<ChatCreateUserResponseModel>()
    val sendResultLiveData = MutableLiveData<Boolean>()
}
