/*
 * Wraps the list of payment records returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class PaymentInfoMainResponseModel(
    val payments: ArrayList<PaymentInfoResponseModel>
)
