/*
 * Puts the books of each non-null new-titles collection into the fragment's newTitlesAdapter. A
 * null value leaves the current list on screen.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

class NewTitlesDataObserver(private val fragment: BookstoreFragment) : Observer<BooksByCollectionResponseModel?> {
    override fun onChanged(collection: BooksByCollectionResponseModel?) {
        collection?.let { fragment.newTitlesAdapter.setItems(it.books) }
    }
}
