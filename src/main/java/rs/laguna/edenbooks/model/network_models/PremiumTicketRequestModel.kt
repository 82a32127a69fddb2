/*
 * Wraps one read-only coupon string; same shape as CouponRequestModel, but a distinct type.
 */
package rs.laguna.edenbooks.model.network_models

class PremiumTicketRequestModel(
    val coupon: String
)
