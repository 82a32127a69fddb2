/*
 * Wraps the list of saved payment options.
 */
package rs.laguna.edenbooks.model.network_models

class PaymentMethodsDataModel(
    val paymentOptions: ArrayList<PaymentMethodsModel>
)
