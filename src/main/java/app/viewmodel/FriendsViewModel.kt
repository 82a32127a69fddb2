/*
 * Holds observable UI state for a friends screen. It keeps the friend list and search data, both
 * of which may be null, plus flags for progress, refreshing, searching and request completion.
 * Nothing in this class sets them.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListSearchDataModel

class FriendsViewModel(application: Application) : BaseViewModel(application) {
    val friendList: MutableLiveData<FriendListResponseModel?> = MutableLiveData()
    val friendListSearchData: MutableLiveData<FriendListSearchDataModel?> = MutableLiveData()
    val progressBarVisible: MutableLiveData<Boolean> = MutableLiveData()

    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    val isSearching: MutableLiveData<Boolean> = MutableLiveData()
    val isRequestDone: MutableLiveData<Boolean> = MutableLiveData()
}
