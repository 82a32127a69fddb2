/*
 * Wraps a SubscriptionViewModel as repository and exposes its payment options, subscription answer
 * and loading flag as read-only LiveData. All three are the repository's objects, read at
 * construction, so its writes reach this screen's observers. This class makes no requests itself.
 */
package app.viewmodel.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.SubscriptionViewModel
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.model.network_models.SubscriptionMainResponseModel

/**
 * State of the subscription payment screen; the requests write into its repository.
 */
class SubscriptionPaymentMethodActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = SubscriptionViewModel(application)

    val paymentMethodLiveData: LiveData<AvailablePaymentOptionsModel> = repository.paymentOptionsLiveData
    val subscriptionResponseLiveData: LiveData<SubscriptionMainResponseModel> = repository.subscriptionLiveData
    val progressLiveData: LiveData<Boolean> = repository.loading
}
