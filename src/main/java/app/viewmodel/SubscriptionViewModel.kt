/*
 * Holds the subscription data and the available payment options as public LiveData. No code in
 * this class sets them, so callers write the values from outside.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.model.network_models.SubscriptionMainResponseModel

class SubscriptionViewModel (override val application: Application) : BaseViewModel(application) {

    val subscriptionLiveData = MutableLiveData<SubscriptionMainResponseModel>()

    val paymentOptionsLiveData = MutableLiveData<AvailablePaymentOptionsModel>()

}
