package rs.laguna.edenbooks.model.network_models

/**
 * Which payment methods are on: card, Visa Premium, premium-ticket code, mobile operator.
 */
class SubscriptionPaymentOptionsModel(
    val wspay: Boolean?,
    val visawspay: Boolean?,
    val code: Boolean?,
    val vipmobile: Boolean?
)
