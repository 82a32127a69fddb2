package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationModel

/**
 * State of the notification lists: all notifications, and the one just opened.
 */
class AllNotificationsRepository(application: Application) : BaseViewModel(application) {
    val notifications = MutableLiveData<NotificationMainResponseModel?>()
    val notification = MutableLiveData<NotificationModel?>()
}
