/*
 * Holds only the success flag of a phone payment request.
 */
package rs.laguna.edenbooks.model.network_models

class PhonePaymentResponseModel(
    val success: Boolean
)
