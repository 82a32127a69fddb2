/*
 * Wraps the subscription, which is null when the response carries none.
 */
package rs.laguna.edenbooks.model.network_models

class SubscriptionMainResponseModel(
    val subscription: SubscriptionResponseModel?
)
