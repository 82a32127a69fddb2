package rs.laguna.edenbooks.model.network_models

/**
 * The open cart. price is text with two decimals; free is true when nothing is to be paid.
 */
class OrderResponseModel(
    val id: Int?,
    val price: String?,
    val free: Boolean?,
    val items: ArrayList<OrderItemResponseModel>
)
