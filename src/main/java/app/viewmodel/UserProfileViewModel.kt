/*
 * Holds observable state for a user profile screen, shared between the code that fills it and its
 * observers.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class UserProfileViewModel(override val application: Application) : BaseViewModel(application) {

    val success = MutableLiveData<Boolean>()
    val friendRequestSent = MutableLiveData<Boolean>()
    val friendList = MutableLiveData<FriendListResponseModel>()
    /**
     * Declared var, so replacing this LiveData object leaves observers attached to the old
     * instance, and they receive no further updates.
     */
    var userProfile = MutableLiveData<UserProfileMainResponseModel>()
}
