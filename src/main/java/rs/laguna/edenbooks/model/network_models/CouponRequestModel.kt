/*
 * Wraps one read-only, non-null coupon string, fixed at construction, with no validation.
 */
package rs.laguna.edenbooks.model.network_models

class CouponRequestModel(
    val coupon: String
)
