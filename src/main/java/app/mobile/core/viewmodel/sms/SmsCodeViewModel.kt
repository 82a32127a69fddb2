package app.mobile.core.viewmodel.sms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.VerifySmsCodeViewModel

/**
 * State of the SMS-code screen of a mobile-operator payment.
 */
class SmsCodeViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = VerifySmsCodeViewModel(application)
}
