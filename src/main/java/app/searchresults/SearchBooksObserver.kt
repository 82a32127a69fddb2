/*
 * Loads the book results of a filtered search into the search screen's list adapter, and a null
 * value leaves the list unchanged.
 */
package app.searchresults

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.SearchResultFilterMainResponseModel
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity

class SearchBooksObserver<T>(private val activity: SearchResultsActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val data = data as SearchResultFilterMainResponseModel?
        if (data != null) {
            // The adapter takes a list of Any, so the books list is cast and must be an ArrayList.
            activity.resultsListAdapter.setItems(data.books as ArrayList<Any>)
        }
    }
}
