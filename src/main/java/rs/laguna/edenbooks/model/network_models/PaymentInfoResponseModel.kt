/*
 * A past payment with an id, a date, a total price and its order items.
 */
package rs.laguna.edenbooks.model.network_models

class PaymentInfoResponseModel(
    val id: Int,
    val date: String,
    val price: String,
    val items: ArrayList<OrderItemResponseModel>
)
