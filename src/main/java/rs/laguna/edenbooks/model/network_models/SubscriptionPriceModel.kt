/*
 * Holds a single nullable price string.
 */
package rs.laguna.edenbooks.model.network_models

class SubscriptionPriceModel(
    val price: String?
)
