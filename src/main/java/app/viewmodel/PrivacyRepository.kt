package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** Result of PrivacyActivity's requests: the server's success flag of the last privacy change. */
class PrivacyRepository(override val application: Application) : BaseViewModel(application) {
    val success = MutableLiveData<Boolean?>()
    val privacyResult: MutableLiveData<Boolean?> get() = success
    val updateResult: MutableLiveData<Boolean?> get() = success
}
