package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

/**
 * userProfile is a var, so reassigning it leaves existing observers attached to the old LiveData.
 */
class UserProfileViewModel2(override val application: Application) : BaseViewModel(application) {

    var userProfile = MutableLiveData<UserProfileMainResponseModel>()
    val friends = MutableLiveData<FriendListResponseModel>()
    val busy = MutableLiveData<Boolean>()
    val done = MutableLiveData<Boolean>()
    val chatUser = MutableLiveData<ChatCreateUserResponseModel>()
}
