package rs.laguna.edenbooks.ui.view.search

import android.view.View
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel

/**
 * Fills the start page (term " ": bestsellers and popular searches) or the results of a typed
 * term (books and authors), and shows the part that belongs to the term.
 */
class SearchMainResponseObserver(private val activity: SearchActivity) :
    Observer<SearchResultMainResponseModel?> {
    override fun onChanged(response: SearchResultMainResponseModel?) {
        if (response == null) return
        activity.searchMainResponse = response
        val startPage = activity.searchTerm.isBlank()
        if (startPage) {
            activity.bestsellerAdapter.setItems(response.bestsellers ?: arrayListOf<Any>())
            activity.popularSearchesAdapter.setItems(response.popularSearches ?: arrayListOf<Any>())
        } else {
            activity.booksAdapter.setItems(response.books)
            activity.authorsAdapter.setItems(response.authors)
        }
        activity.findViewById<View>(R.id.init_search_container).visibility = if (startPage) View.VISIBLE else View.GONE
        activity.findViewById<View>(R.id.search_result_container).visibility = if (startPage) View.GONE else View.VISIBLE
    }
}

/**
 * Keeps the filter choices of the last search for the results screen.
 */
class FilterDataObserver(private val activity: SearchActivity) : Observer<SearchResultFiltersResponseModel?> {
    override fun onChanged(filters: SearchResultFiltersResponseModel?) {
        if (filters != null) activity.filterData = filters
    }
}
