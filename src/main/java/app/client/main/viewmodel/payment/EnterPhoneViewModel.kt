package app.client.main.viewmodel.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.PhoneNumberRepository

/**
 * State of the phone-number screen of a mobile-operator payment.
 */
class EnterPhoneViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = PhoneNumberRepository(application)
}
