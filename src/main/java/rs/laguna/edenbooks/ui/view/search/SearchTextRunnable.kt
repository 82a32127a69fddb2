package rs.laguna.edenbooks.ui.view.search

import app.util.AppPreferences
import com.google.gson.Gson

/**
 * Runs the search for the current term and puts a typed term first in the recent searches, which
 * keep the last MAX_HISTORY_SEARCH_ITEMS terms.
 */
class SearchTextRunnable(private val activity: SearchActivity) : Runnable {
    override fun run() {
        val term = activity.searchTerm
        activity.viewModel.search(term)
        if (term.isNotBlank()) {
            val history = activity.searchHistoryList
            history.remove(term)
            history.add(0, term)
            while (history.size > activity.MAX_HISTORY_SEARCH_ITEMS) {
                history.removeAt(history.size - 1)
            }
            AppPreferences.setSearchHistory(Gson().toJson(history))
            activity.searchHistoryAdapter.notifyDataSetChanged()
        }
    }
}
