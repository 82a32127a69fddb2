/*
 * Wraps a UserProfileViewModel2 and republishes several of its LiveData streams under the names
 * the profile screen reads. loadUserProfile and addFriend each raise the repository's loading flag
 * and enqueue one authorised request whose callback writes into that same repository, so the
 * streams above change without this class touching them. loadProfile is only another name for
 * loadUserProfile.
 */
package rs.laguna.edenbooks.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.viewmodel.FriendRequestCallback2
import app.viewmodel.UserProfileCallback4
import app.viewmodel.UserProfileViewModel2
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.FriendRequestModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

/**
 * State of ProfileActivity: the repository holds the results of the profile requests, and each
 * LiveData here is one of them as the screen observes it.
 */
class ProfileActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = UserProfileViewModel2(application)
    @JvmField
    val userProfileViewModel = repository

    val userProfileLiveData: LiveData<UserProfileMainResponseModel> = repository.userProfile
    val friendListLiveData: LiveData<FriendListResponseModel> = repository.friends
    val chatLiveData: LiveData<ChatCreateUserResponseModel> = repository.chatUser
    /**
     * Each stream below reads the repository field on its right, whatever the left-hand name
     * suggests: this one is busy, the next is done, then downloadStarted and bookDownloaded.
     */
    val friendRequestLiveData: LiveData<Boolean> = repository.busy
    val profileActionsLiveData: LiveData<Boolean> = repository.done
    val userBooksLiveData: LiveData<Int> = repository.downloadStarted
    val favoriteBooksLiveData: LiveData<Int> = repository.bookDownloaded

    /**
     * The id is the profile to fetch; UserProfileCallback4 receives the repository and so is where
     * the result is stored.
     */
    fun loadUserProfile(id: Int) {
        repository.loading.value = true
        ApiServiceFactory.createApiService(null)
            .getUserProfileById(AppPreferences.getBearerAuthToken(), id)
            .enqueue(UserProfileCallback4(repository))
    }

    fun loadProfile(id: Int) = loadUserProfile(id)

    /**
     * The id is wrapped in a FriendRequestModel as the request body, and FriendRequestCallback2
     * reports back into the shared repository.
     */
    fun addFriend(id: Int) {
        repository.loading.value = true
        ApiServiceFactory.createApiService(null)
            .addFriend(AppPreferences.getBearerAuthToken(), FriendRequestModel(id))
            .enqueue(FriendRequestCallback2(repository))
    }
}
