package rs.laguna.edenbooks.ui.view.foreign_books

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel

/**
 * Shows one row per foreign-language collection; a null answer leaves the list as it is.
 */
class ForeignBooksObserver(private val activity: ForeignBooksActivity) :
    Observer<List<BooksByCollectionResponseModel>?> {
    override fun onChanged(collections: List<BooksByCollectionResponseModel>?) {
        collections?.let { activity.foreignBooksCollectionAdapter.setItems(it) }
    }
}
