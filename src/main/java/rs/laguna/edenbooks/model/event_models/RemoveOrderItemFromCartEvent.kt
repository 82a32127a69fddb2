/*
 * Carries the order item to remove from the cart in a reassignable property.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.OrderItemResponseModel

class RemoveOrderItemFromCartEvent(orderItem: OrderItemResponseModel) {
    var orderItem: OrderItemResponseModel = orderItem
}
