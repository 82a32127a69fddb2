/*
 * Puts the author results into the search screen's list adapter whenever new data arrives, and
 * ignores null.
 */
package app.searchresults

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity

class SearchAuthorsObserver<T>(private val activity: SearchResultsActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val data = data as SearchAuthorsResponseModel?
        if (data != null) {
            // The authors list must be an ArrayList at runtime for this cast to succeed.
            activity.resultsListAdapter.setItems(data.authors as ArrayList<Any>)
        }
    }
}
