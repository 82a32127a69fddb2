/*
 * A saved card with a holder, a card name, an expiry date and a type.
 */
package rs.laguna.edenbooks.model.network_models

class PaymentMethodsModel(
    val id: Int,
    val cardHolder: String,
    val cardName: String,
    val expDate: String,
    val type: String
)
