/*
 * Holds a loading flag and the latest available payment options as observable values, along with
 * the Application passed in.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel

class PaymentOptionsStore(val application: Application) {
    val isLoading = MutableLiveData<Boolean>()
    val paymentOptions = MutableLiveData<AvailablePaymentOptionsModel>()
}
