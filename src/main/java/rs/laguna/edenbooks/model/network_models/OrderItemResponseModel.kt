/*
 * One order line that pairs a book with its price text.
 */
package rs.laguna.edenbooks.model.network_models

class OrderItemResponseModel(
    val id: Int,
    val book: BookResponseModel,
    val price: String
)
