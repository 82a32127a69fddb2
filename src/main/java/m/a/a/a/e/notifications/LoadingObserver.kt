/*
 * Shows the notifications progress overlay while the observed value is true and hides it when the
 * value is false.
 */
package m.a.a.a.e.notifications

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.allnotifications.AllNotificationsActivity

class LoadingObserver<T> (private val activity: AllNotificationsActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // The value must be a non-null Boolean. Using GONE rather than INVISIBLE means the hidden
        // overlay takes no layout space.
        if (o as Boolean) {
            val progressLayout =  activity.findCachedViewById(ViewIds.notifications_progressbar_layout) as RelativeLayout
            progressLayout.visibility = View.VISIBLE
        }else {
            val progressLayout = activity.findCachedViewById(ViewIds.notifications_progressbar_layout) as RelativeLayout
            progressLayout.visibility = View.GONE
        }
    }
}
