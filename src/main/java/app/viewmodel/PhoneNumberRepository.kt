package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.PhonePaymentResponseModel

/**
 * Result of sending the phone number for a mobile-operator payment; PhonePaymentCallback writes it.
 */
class PhoneNumberRepository(override val application: Application) : BaseViewModel(application) {
    val paymentResult = MutableLiveData<PhonePaymentResponseModel>()
}
