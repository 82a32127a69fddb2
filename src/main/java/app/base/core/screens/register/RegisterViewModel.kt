package app.base.core.screens.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.RegisterState

/**
 * Keeps the registration state (answer and loading) across configuration changes; the request is
 * sent by RegisterClickListener.
 */
class RegisterViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val registerState = RegisterState(application)
}
