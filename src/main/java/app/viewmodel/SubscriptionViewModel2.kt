/*
 * Holds observable state for the subscription screen; SubscriptionPriceCallback2 assigns
 * subscriptionPrice after a successful price request.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.SubscriptionPriceModel

class SubscriptionViewModel2(override val application: Application) : BaseViewModel(application) {

    val success = MutableLiveData<Boolean>()
    val subscriptionPrice = MutableLiveData<SubscriptionPriceModel>()
}
