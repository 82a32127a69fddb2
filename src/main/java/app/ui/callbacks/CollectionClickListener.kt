/*
 * Opens the books-by-collection screen for one collection, passing its id as the
 * "CLICKED_COLLECTION" extra; the receiving activity must read that same key.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

class CollectionClickListener(
    private val fragment: BookstoreFragment,
    private val collectionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireContext(), BooksByCollectionActivity::class.java)
            .apply { putExtra("CLICKED_COLLECTION", collectionId) }
        fragment.startActivity(intent)
    }
}
