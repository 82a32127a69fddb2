/*
 * Applies a subscription packages response to the duration screen: the trial flag, the package
 * list and the header text. Each part is applied only when it is present, so missing fields keep
 * what the screen already had.
 */
package m.a.a.a.e.subscription

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.SubscriptionPackage
import rs.laguna.edenbooks.model.network_models.SubscriptionPackageMainResponseModel
import rs.laguna.edenbooks.ui.view.subscription_duration.SubscriptionDurationActivity

class SubscriptionPackagesObserver<T>(
    private val activity: SubscriptionDurationActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val subscriptionPackageMainResponseModel = t as SubscriptionPackageMainResponseModel
        subscriptionPackageMainResponseModel.trialAvailable?.let {
            activity.trialAvailable = it
        }

        subscriptionPackageMainResponseModel.packages?.let {
            if (it.isNotEmpty()) {
                val adapter = activity.subscriptionAdapter
                // The list is cast to ArrayList, then the adapter's own list is cleared and
                // refilled in place before one full refresh.
                val packages = it as ArrayList<SubscriptionPackage>
                adapter.subscriptionPackages.clear()
                adapter.subscriptionPackages.addAll(packages)
                adapter.notifyDataSetChanged()
            }
        }

        // Title and subtitle are shown only together; if either one is null or empty, neither is
        // passed on.
        if (subscriptionPackageMainResponseModel.title.isNullOrEmpty().not() &&
            subscriptionPackageMainResponseModel.subTitle.isNullOrEmpty().not()
        ) {
            activity.showSubscriptionInfo(
                subscriptionPackageMainResponseModel.title, subscriptionPackageMainResponseModel
                    .subTitle
            )
        }
    }
}
