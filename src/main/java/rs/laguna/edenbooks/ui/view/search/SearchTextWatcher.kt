package rs.laguna.edenbooks.ui.view.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent

/**
 * Keeps searchTerm in step with the search field and runs the search once the user stops typing
 * for SEARCH_DELAY_MS; an emptied field goes back to the start page (term " ").
 */
class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val searchBar = activity.findViewById<SearchBarListComponent>(R.id.searchbar)
        if (s != null && s.isNotBlank()) {
            activity.searchTerm = s.toString().trim()
            searchBar.clearTextICon.visibility = View.VISIBLE
        } else {
            activity.searchTerm = " "
            searchBar.clearTextICon.visibility = View.INVISIBLE
        }
        activity.getSearchHandler().removeCallbacks(activity.getSearchRunnable())
        activity.getSearchHandler().postDelayed(activity.getSearchRunnable(), SEARCH_DELAY_MS)
    }

    companion object {
        const val SEARCH_DELAY_MS = 500L
    }
}
