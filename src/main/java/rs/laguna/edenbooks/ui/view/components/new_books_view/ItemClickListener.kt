/*
 * Opens the book details screen for one of the three item slots in NewBooksComponent. Each
 * instance is bound to a slot position and to the list given to setItems, and on click it passes
 * that slot's book id as the BOOK_ID extra, starting the activity from the component's context.
 */
package rs.laguna.edenbooks.ui.view.components.new_books_view

import android.content.Intent
import android.view.View
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class ItemClickListener(private val position: Int, private val component: NewBooksComponent, private val items: ArrayList<BookResponseModel>): View.OnClickListener {

    override fun onClick(v: View?) {
        // A position other than 0 to 2 does nothing.
        when(position) {
            0 -> {
                // The size check skips the click when fewer books than slots were loaded, avoiding
                // an index error.
                if (items.size > 0) {
                    val detailsIntent = Intent(component.context, BookDetailsActivity::class.java)
                    detailsIntent.putExtra("BOOK_ID", items[0].id)
                    component.context.startActivity(detailsIntent)
                }
            }
            1 -> {
                if (items.size > 1) {
                    val detailsIntent = Intent(component.context, BookDetailsActivity::class.java)
                    detailsIntent.putExtra("BOOK_ID", items[1].id)
                    component.context.startActivity(detailsIntent)
                }
            }
            2 -> {
                if (items.size > 2) {
                    val detailsIntent = Intent(component.context, BookDetailsActivity::class.java)
                    detailsIntent.putExtra("BOOK_ID", items[2].id)
                    component.context.startActivity(detailsIntent)
                }
            }
        }
    }

}
