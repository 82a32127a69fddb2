/*
 * Renders a notifications response. A non-empty list gets a fresh vertical layout manager and
 * adapter on each emission. The list and the empty label then have their visibility switched so
 * that exactly one of the two is shown.
 */
package m.a.a.a.e.notifications

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.ui.adapter.NotificationListAdapter
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.ui.view.allnotifications.AllNotificationsActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent

class NotificationsObserver<T>(private val activity: AllNotificationsActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // The response itself must be non-null, and only its notifications field may be null.
        val responseModel = o as NotificationMainResponseModel

        val notifications = responseModel.notifications

        // Null and empty are treated alike here, so any earlier adapter stays attached but is
        // hidden by the steps below.
        if (notifications != null && notifications.isNotEmpty()) {

            // INITIALIZE RECYCLER VIEW
            val recyclerView = activity.findCachedViewById(ViewIds.all_notification_list) as RecyclerView

            recyclerView.layoutManager = LinearLayoutManager(activity.baseContext, LinearLayoutManager.VERTICAL, false)

            val notificationsAdapter = NotificationListAdapter(activity, notifications)

            recyclerView.adapter = notificationsAdapter

        }

        // EMPTY STATE LABEL IS SHOWN ONLY WHEN THERE ARE NO NOTIFICATIONS
        val label = activity.findCachedViewById(ViewIds.no_new_notification_title) as ContentLabelComponent
        // For example, three notifications give label GONE and list VISIBLE, while a null or empty
        // list gives label VISIBLE and list GONE.
        label.visibility = if (notifications != null && notifications.isNotEmpty()) View.GONE else View.VISIBLE

        val recyclerView = activity.findCachedViewById(ViewIds.all_notification_list) as RecyclerView
        recyclerView.visibility = if (notifications != null && notifications.isNotEmpty()) View.VISIBLE else View.GONE

    }
}
