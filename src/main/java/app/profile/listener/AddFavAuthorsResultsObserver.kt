/*
 * Pushes a fetched list of authors into the search bar's result list and makes that list visible.
 */
package app.profile.listener

import android.view.View
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.model.network_models.AuthorModel
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity

class AddFavAuthorsResultsObserver<T>(val activity: AddFavAuthorsActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A null list is ignored, so the current results and their visibility stay as they were.
        val data : ArrayList<AuthorModel>? = t as ArrayList<AuthorModel>?
        if (data == null) return
        // The list is made visible before the adapter gets the items, so an empty list still shows
        // it.
        activity.findViewById<SearchBarListComponent>(ViewIds.search_bar_view).searchList.visibility = View.VISIBLE
        activity.searchResultAdapter.setItems(data)
    }
}
