package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.UserResponseModel

/**
 * A BaseViewModel that also keeps the signed-in user's data (filled by UserDataCallback).
 */
open class BaseRepository(application: Application) : BaseViewModel(application) {
    val userData = MutableLiveData<UserResponseModel?>()
}
