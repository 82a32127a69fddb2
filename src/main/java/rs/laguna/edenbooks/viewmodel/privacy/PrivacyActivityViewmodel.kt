/*
 * Sends each privacy setting as a PrivacyRequestModel holding one int to its own endpoint, with
 * its own callback over the shared PrivacyRepository. Every method sets repository.loading to true
 * before it enqueues the request. No method checks the network first.
 */
package rs.laguna.edenbooks.viewmodel.privacy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.viewmodel.FriendsPrivacyCallback
import app.viewmodel.PrivacyCallback
import app.viewmodel.PrivacyCallback2
import app.viewmodel.PrivacyRepository
import app.viewmodel.PrivacyUpdateCallback
import app.viewmodel.PrivacyUpdateCallback2
import app.viewmodel.PrivacyUpdateCallback3
import rs.laguna.edenbooks.model.network_models.PrivacyRequestModel

/** State of PrivacyActivity: sends each privacy setting to its endpoint. */
class PrivacyActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = PrivacyRepository(application)
    /**
     * Being a getter, it calls createApiService(null) again on every access.
     */
    private val api get() = ApiServiceFactory.createApiService(null)
    /**
     * Read again on every call, so a token that changes after construction is still picked up.
     */
    private val token get() = AppPreferences.getBearerAuthToken()

    fun updatePrivacyAll(value: Int) {
        // This sets value rather than calling postValue, so it must run on the main thread; the
        // same holds for every update method here.
        repository.loading.value = true
        api.updateAllPrivacy(token, PrivacyRequestModel(value)).enqueue(PrivacyCallback(repository))
    }

    fun updateImagePrivacy(value: Int) {
        repository.loading.value = true
        api.updateImagePrivacy(token, PrivacyRequestModel(value)).enqueue(PrivacyCallback2(repository))
    }

    fun updateBooksPrivacy(value: Int) {
        repository.loading.value = true
        api.updateBooksPrivacy(token, PrivacyRequestModel(value)).enqueue(PrivacyUpdateCallback(repository))
    }

    fun updateWishlistPrivacy(value: Int) {
        repository.loading.value = true
        api.updateWishlistPrivacy(token, PrivacyRequestModel(value)).enqueue(PrivacyUpdateCallback2(repository))
    }

    fun updateTrophiesPrivacy(value: Int) {
        repository.loading.value = true
        api.updateTrophiesPrivacy(token, PrivacyRequestModel(value)).enqueue(PrivacyUpdateCallback3(repository))
    }

    fun updateFriendsPrivacy(value: Int) {
        repository.loading.value = true
        api.updateFriendsPrivacy(token, PrivacyRequestModel(value)).enqueue(FriendsPrivacyCallback(repository))
    }
}
