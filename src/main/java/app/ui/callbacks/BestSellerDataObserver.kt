package app.ui.callbacks

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

/**
 * Keeps the bestseller collections on the fragment and shows the one the switcher has selected.
 */
class BestSellerDataObserver(private val fragment: BookstoreFragment) : Observer<ArrayList<BooksByCollectionResponseModel>?> {
    override fun onChanged(collections: ArrayList<BooksByCollectionResponseModel>?) {
        if (collections == null) return
        fragment.bestsellerData = collections
        collections.getOrNull(fragment.bestSellerSelected)?.let { fragment.bestSellerAdapter.setItems(it.books) }
    }
}
