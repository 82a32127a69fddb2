/*
 * Puts the books of each non-null recommended collection into the fragment's recommendedAdapter. A
 * null value leaves the current list on screen.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

class RecommendedDataObserver(private val fragment: BookstoreFragment) : Observer<BooksByCollectionResponseModel?> {
    override fun onChanged(collection: BooksByCollectionResponseModel?) {
        collection?.let { fragment.recommendedAdapter.setItems(it.books) }
    }
}
