/*
 * Goes through the notifications of each NotificationMainResponseModel and copies those whose read
 * field is 0 into a new local list.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationModel

object NotificationObserver : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The cast is non-nullable, so a null value throws.
        val notificationMainResponse = o as NotificationMainResponseModel
        val notificationList: MutableList<NotificationModel> = ArrayList()

        for (notification in notificationMainResponse.notifications) {
            if (notification.read == 0)
                notificationList.add(notification)
        }
    }
}
