/*
 * Keeps two separate loading flags, so that sending a request (isLoading and requestSent) and
 * loading suggestedFriends (isLoadingFriends) can each show progress on their own.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.SuggestedFriendResponseModel

class SuggestedFriendsStore(val application: Application) {
    val isLoading = MutableLiveData<Boolean>()
    val requestSent = MutableLiveData<Boolean>()

    val isLoadingFriends = MutableLiveData<Boolean>()
    val suggestedFriends = MutableLiveData<SuggestedFriendResponseModel>()
}
