/*
 * Shows a short success toast on the search screen each time the order result changes.
 */
package app.searchresults

import android.widget.Toast
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity

class SearchOrderObserver<T>(private val activity: SearchResultsActivity) : Observer<T> {
    /**
     * The value's content is not checked, so a null still shows the toast.
     */
    override fun onChanged(data: T) {
        val data = data as OrderMainResponseModel?
        Toast.makeText(activity, activity.getString(R.string.successfully_added), Toast.LENGTH_SHORT).show()
    }
}
