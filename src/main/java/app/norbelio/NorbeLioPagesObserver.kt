/*
 * Replaces the list screen's pages with the newly loaded ones, then rebinds the model so the
 * layout shows them.
 */
package app.norbelio

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.PagesResponseModel
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity

class NorbeLioPagesObserver<T>(private val activity: NorbeLioListActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val data = data as PagesResponseModel
        // Clearing first keeps earlier results from piling up when pages load again, and an empty
        // response leaves the list empty.
        activity.getNorbeLio().pages.clear()
        for (page in data.pages) {
            activity.getNorbeLio().pages.add(page)
        }
        activity.binding.setNorbeLio(activity.getNorbeLio())
    }
}
