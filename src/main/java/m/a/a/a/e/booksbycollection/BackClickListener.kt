/*
 * Closes the books-by-collection screen when the view it is attached to is clicked, by finishing
 * the activity.
 */
package m.a.a.a.e.booksbycollection

import android.view.View
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity

class BackClickListener(private val activity: BooksByCollectionActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
