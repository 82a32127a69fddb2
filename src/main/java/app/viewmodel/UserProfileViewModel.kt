package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

class UserProfileViewModel(private val application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()
    val friendList = MutableLiveData<FriendListResponseModel>()
    /**
     * userProfile is a var, so it can be swapped; observers on the old instance would then see no
     * further updates.
     */
    var userProfile = MutableLiveData<UserProfileMainResponseModel>()

    override fun provideApplication(): Application = application
}
