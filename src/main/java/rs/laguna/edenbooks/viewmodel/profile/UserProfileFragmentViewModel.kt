package rs.laguna.edenbooks.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.viewmodel.UserProfileCallback
import app.viewmodel.UserProfileViewModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

/**
 * View model of the profile tab; the state lives in UserProfileViewModel.
 */
class UserProfileFragmentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = UserProfileViewModel(application)

    val friendRequestData: MutableLiveData<Boolean> = repository.friendRequestSent
    val friendRequestStatus: MutableLiveData<Boolean> = repository.success
    val friendListData: MutableLiveData<FriendListResponseModel> = repository.friendList
    val profileData: MutableLiveData<UserProfileMainResponseModel> = repository.userProfile
    val profileProgress: MutableLiveData<Boolean> = repository.loading

    /** The id of the profile shown when it is not the signed-in user's. */
    var shownProfileId: Int? = null

    fun setProfileId(id: Int) {
        shownProfileId = id
    }

    /** Requests another user's profile; the answer goes to profileData. */
    fun loadProfile(id: Int) {
        repository.loading.value = true
        ApiServiceFactory.createApiService(null)
            .getUserProfileById(AppPreferences.getBearerAuthToken(), id)
            .enqueue(UserProfileCallback(repository))
    }
}
