/*
 * Opens a screen for the item that a FeaturedCollectionHolder shows when that item is clicked. If
 * the collection has a bookId, BookDetailsActivity opens with that id as BOOK_ID. Otherwise
 * BooksByCollectionActivity opens with the collection's id as CLICKED_COLLECTION.
 */
package app.ui.viewholders

import android.content.Intent
import android.view.View
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity

class BookOrCollectionClickListener(private val holder: FeaturedCollectionHolder)
    :View.OnClickListener {
    override fun onClick(v: View?) {
        // bookId is converted with toInt(), so BOOK_ID travels as an Int extra under the same key
        // that RecommendedBookClickListener uses.
        if (holder.collection.bookId != null)
            holder.itemView.context
                .startActivity(
                    Intent(
                        holder.itemView.context,
                        BookDetailsActivity::class.java
                    )
                        .putExtra("BOOK_ID", holder.collection.bookId!!.toInt())
                )
        else holder.itemView.context
            .startActivity(
                Intent(
                    holder.itemView.context,
                    BooksByCollectionActivity::class.java
                ).putExtra(
                    "CLICKED_COLLECTION", holder.collection.id
                )
            )
    }
}
