/*
 * Holds LiveData shared with SaveNotificationSettingCallback: a loading flag, the settings list,
 * and the id and key that callback posts when a save fails.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.NotificationSettingsModel

class NotificationSettingsViewModel(val application: Application) {
    val loading = MutableLiveData<Boolean>()
    val notificationId = MutableLiveData<String>()
    val notificationKey = MutableLiveData<String>()
    val notificationSettings = MutableLiveData<List<NotificationSettingsModel>>()
}
