/*
 * Bundles an application with LiveData for subscription packages and the loading flag; both fields
 * are var, so callers may swap instances.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.SubscriptionPackageMainResponseModel

class SubscriptionViewModel3(val application: Application) {
    var subscriptionPackages = MutableLiveData<SubscriptionPackageMainResponseModel>()
    var loading = MutableLiveData<Boolean>()

}
