/*
 * When a single page result arrives on the list screen, logs an analytics tap event, stores the
 * page in the shared PageModel holder and opens the details activity.
 */
package app.norbelio

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.PageModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioDetailsActivity
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity

class NorbeLioPageObserver<T>(private val activity: NorbeLioListActivity) : Observer<T> {
    override fun onChanged(data: T) {
        // This cast is non-null, so a null value throws.
        val data = data as PageResponseModel
        FirebaseAnalytics.getInstance(activity).logEvent("TAP_BUKMARKER_BLOG", null)
        // The page goes through PageModel rather than an intent extra, so it is stored before the
        // details activity is launched.
        PageModel.setInstance(data.page)
        activity.startActivity(Intent(activity, NorbeLioDetailsActivity::class.java))
    }
}
