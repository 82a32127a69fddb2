/*
 * Optional trial flag, package list, title and subtitle for the subscription offer.
 */
package rs.laguna.edenbooks.model.network_models

class SubscriptionPackageMainResponseModel(
    val trialAvailable: Boolean?,
    val packages: List<SubscriptionPackage>?,
    val title: String?,
    val subTitle: String?
)
