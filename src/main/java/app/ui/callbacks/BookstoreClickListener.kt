/*
 * Handles a click on a bookstore item: it either opens a prepared Intent or, when allowed,
 * requests a collection's page from the API. Both refs are read when the click happens, so values
 * assigned after the listener was built are the ones used.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.network.api.ApiServiceFactory
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.PageModelCallback2
import kotlin.jvm.internal.Ref
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

class BookstoreClickListener(
    private val fragment: BookstoreFragment,
    private val intentRef: Ref.ObjectRef<Intent?>,
    private val checkRef: Ref.BooleanRef,
    private val forceLoad: Boolean,
    private val collectionId: Int?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            // A non-null Intent takes priority, and no page request is made in that case.
            intentRef.element != null -> fragment.startActivity(intentRef.element!!)
            // Reached only when no Intent is set, the check flag is true and forceLoad is false. A
            // null collectionId, or any other combination, does nothing.
            checkRef.element && !forceLoad -> collectionId?.let {
                val repository = fragment.viewModel.repository
                if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                    Toast.makeText(
                        repository.application,
                        AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The loading flag is set before the request is queued, and PageModelCallback2
                    // gets the same repository to handle the response.
                    repository.loading.value = true
                    ApiServiceFactory.createApiService(null)
                        .getPage(AppPreferences.getBearerAuthToken(), it)
                        .enqueue(PageModelCallback2(repository))
                }
            }
        }
    }
}
