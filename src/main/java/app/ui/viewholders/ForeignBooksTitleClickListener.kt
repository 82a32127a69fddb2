package app.ui.viewholders

import android.content.Intent
import android.view.View
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity

/**
 * Opens all books of the row's language: the collection id goes under "CLICKED_LANGUAGE".
 */
class ForeignBooksTitleClickListener(private val holder: ForeignBooksHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.itemView.context
        context.startActivity(
            Intent(context, BooksByCategoryActivity::class.java)
                .putExtra("CLICKED_LANGUAGE", holder.foreignBooksCollection.id)
        )
    }
}
