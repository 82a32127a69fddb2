/*
 * Opens a screen when a notification is clicked. It opens the friend list when the activity's
 * notification type is 2, and otherwise opens the details screen carrying the clicked model.
 */
package m.a.a.a.e.notifications

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.NotificationModel
import rs.laguna.edenbooks.ui.view.allnotifications.AllNotificationsActivity
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity
import rs.laguna.edenbooks.ui.view.notification_details.NotificationDetailsActivity

class NotificationClickObserver<T>(private val activity: AllNotificationsActivity) : Observer<T> {

    override fun onChanged(o: T) {

        val model = o as NotificationModel?
        if (activity.notificationType == 2) {

            // OPEN FRIEND LIST
            activity.startActivity(Intent(activity, FriendListActivity::class.java))

        } else {

            // ALL OTHER
            // CREATE A INTENT
            val intent = Intent(activity, NotificationDetailsActivity::class.java)
            // CREATE BUNDLE
            val bundle = Bundle()
            // The details screen reads the model under this key, and a null model is stored as
            // null.
            bundle.putSerializable("NOTIFICATION_TOKEN", model)
            // ADD BUNDLE TO INTENT
            intent.putExtras(bundle)
            // OPEN NEW ACTIVITY
            activity.startActivity(intent)

        }

    }
}
