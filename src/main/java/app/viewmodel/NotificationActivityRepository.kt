package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel

/**
 * State of the notifications screen's inbox: the user's chats. Marking a notification read uses
 * the same progress flag, named loadingState there and loadingLiveData here.
 */
class NotificationActivityRepository(application: Application) : BaseViewModel(application) {
    val loadingState: MutableLiveData<Boolean> get() = showProgressbar
    val chatsLiveData: LiveData<List<ChatsResponseModel>> = MutableLiveData()
}
