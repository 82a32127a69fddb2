package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** Result of ChangePasswordActivity's request: success is true once the password was changed. */
class ChangePasswordRepository(override val application: Application) : BaseViewModel(application) {
    val success = MutableLiveData<Boolean>()
}
