/*
 * Subscription with an id, a nullable price of type Any and an optional validUntil text.
 */
package rs.laguna.edenbooks.model.network_models

class SubscriptionResponseModel(
    val id: Int,
    val price: Any?,
    val validUntil: String?
)
