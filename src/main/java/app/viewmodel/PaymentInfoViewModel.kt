/*
 * Holds one LiveData for the payment info response; nothing in this class sets it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.PaymentInfoMainResponseModel

class PaymentInfoViewModel(override val application: Application): BaseViewModel(application) {
    val paymentInfo = MutableLiveData<PaymentInfoMainResponseModel>()

}
