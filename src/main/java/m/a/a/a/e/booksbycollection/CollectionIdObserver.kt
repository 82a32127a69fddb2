/*
 * Each time the observed value changes, reloads the books of the collection whose id came in the
 * launching intent under CLICKED_COLLECTION; -1 is sent when that extra is missing.
 */
package m.a.a.a.e.booksbycollection

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity

class CollectionIdObserver<T>(
    private val activity: BooksByCollectionActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val subscriptionVisibility = t as Boolean
        activity.viewModel.loadBooksByCollection(
            activity.intent.getIntExtra(
                "CLICKED_COLLECTION", -1
            )
        )
    }
}
