/*
 * Holds one ChangePasswordRepository for the change-password screen, built with the application
 * context.
 */
package app.presentation.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.ChangePasswordRepository

/** State of ChangePasswordActivity. */
class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = ChangePasswordRepository(application)
}
