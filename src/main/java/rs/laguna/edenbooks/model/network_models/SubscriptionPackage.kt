package rs.laguna.edenbooks.model.network_models

/**
 * isClicked is client-side only: the package the user has picked.
 */
class SubscriptionPackage(
    val id: Int,
    val months: Int,
    val price: String,
    var isClicked: Boolean
)
