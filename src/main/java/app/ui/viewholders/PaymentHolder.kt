/*
 * Fills a payment row's three text views from a PaymentInfoResponseModel.
 */
package app.ui.viewholders

import android.view.View
import android.widget.TextView

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.PaymentInfoResponseModel

import app.ui.adapter.BaseViewHolder

/**
 * One payment (order) row: the titles of the books bought, the date and the price.
 */
class PaymentHolder(view: View) : BaseViewHolder(view) {

    private lateinit var payment: PaymentInfoResponseModel

    override fun bind(obj: Any, position: Int) {
        payment = obj as PaymentInfoResponseModel
        // Titles are joined with ", "; a null title adds an empty entry, so "A", null, "B" gives
        // "A, , B", and no items give empty text.
        itemView.findViewById<TextView>(R.id.payent_info_title).text = payment.items.joinToString(", ") { it.book.title ?: "" }
        itemView.findViewById<TextView>(R.id.payent_info_date).text = payment.date
        itemView.findViewById<TextView>(R.id.payent_info_price).text = payment.price
    }
}
