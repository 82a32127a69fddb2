/*
 * Runs one author search for the activity's current search term. It checks connectivity first,
 * then sends the request asynchronously with a callback that is given the repository.
 */
package app.profile.listener

import android.widget.Toast
import app.util2.UiHelpers
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.SearchAuthorsCallback
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity

class AddFavAuthorsSearchTask(val activity: AddFavAuthorsActivity) : Runnable {
    override fun run() {
        val viewModel = activity.viewModel
        val term = activity.searchTerm
        val repository = viewModel.repository
        // Without a connection, only a short toast is shown and no request is made.
        if (!NetworkUtils.isConnected(repository.application)) {
            Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            // The request is built with the flag true and the repository's loading value, and the
            // two null arguments leave the remaining search parameters unset.
            UiHelpers.createRequestWithFlag(true, repository.loading)
                .searchAuthors(AppPreferences.getBearerAuthToken(), term, null, null)
                .enqueue(SearchAuthorsCallback(repository))
        }
    }
}
