/*
 * Holds separate payment option sets for books and for subscriptions; either may be null.
 */
package rs.laguna.edenbooks.model.network_models

class AvailablePaymentOptionsModel(
    val bookPaymentOptions: SubscriptionPaymentOptionsModel?,
    val subscriptionPaymentOptions: SubscriptionPaymentOptionsModel?
)
