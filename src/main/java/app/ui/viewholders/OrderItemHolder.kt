package app.ui.viewholders

import android.view.View
import app.ui.adapter.BaseViewHolder
import rs.laguna.edenbooks.model.network_models.OrderItemResponseModel

/**
 * Holds one order item. No binding or click handling is set up here.
 */
class OrderItemHolder(view: View) : BaseViewHolder(view) {
    lateinit var orderItem: OrderItemResponseModel

}
