/*
 * Reacts to a loaded page by passing it to PageModel.setInstance and then opening
 * NorbeLioListActivity with SHOULD_DETAILS_BE_OPENED set to true. The page is stored before the
 * activity starts because the intent carries only that flag, not the page. Each change starts a
 * new activity.
 */
package app.ui.callbacks

import android.content.Intent

import androidx.lifecycle.Observer

import rs.laguna.edenbooks.model.network_models.PageModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity
import androidx.fragment.app.Fragment

class PageObserver<T>(private val fragment: Fragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val pageData = value as PageResponseModel
        PageModel.setInstance(pageData.page)

        val intent = Intent(fragment.requireContext(), NorbeLioListActivity::class.java)
        intent.putExtra(
            "SHOULD_DETAILS_BE_OPENED",
            true
        )

        fragment.startActivity(intent)
    }

}
