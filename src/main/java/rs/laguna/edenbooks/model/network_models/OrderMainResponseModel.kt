/*
 * Wraps the order, which is null when the response carries none.
 */
package rs.laguna.edenbooks.model.network_models

class OrderMainResponseModel(
    val order: OrderResponseModel?
)
