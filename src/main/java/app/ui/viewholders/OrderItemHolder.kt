/*
 * Binds a cart order item into its row. The text fields are filled directly, the cover image is
 * loaded through ImageLoadTarget, and deletion is handled by RemoveFromCartListener; both of these
 * are handed this holder.
 */
package app.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.BaseViewHolder
import app.util.UrlHelper
import com.bumptech.glide.Glide
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.OrderItemResponseModel

/**
 * Holds one order item of the cart: the book's cover, title, authors and price, and its delete icon.
 */
class OrderItemHolder(view: View) : BaseViewHolder(view) {
    lateinit var orderItem: OrderItemResponseModel

    override fun bind(obj: Any, position: Int) {
        // The cast throws ClassCastException if the adapter passes any other type.
        orderItem = obj as OrderItemResponseModel
        itemView.findViewById<TextView>(R.id.cart_book_name).text = orderItem.book.title
        // Author names are joined with a comma and a space, so authors A and B show as "A, B", and
        // an empty author list shows empty text.
        itemView.findViewById<TextView>(R.id.cart_book_author).text = orderItem.book.authors.joinToString(", ") { it.name }
        itemView.findViewById<TextView>(R.id.cart_book_price).text = orderItem.price
        Glide.with(itemView.context).load(UrlHelper.buildBookUrl(orderItem.book.thumb))
            .into(ImageLoadTarget(this, itemView.findViewById<ImageView>(R.id.cart_book_image)))
        itemView.findViewById<View>(R.id.cart_delete_icon).setOnClickListener(RemoveFromCartListener(this))
    }
}
