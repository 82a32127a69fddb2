/*
 * Exposes DeviceManagementState's results for the device screen and keeps a separate
 * DeviceListState for the list the binding shows.
 */
package rs.laguna.edenbooks.viewmodel.device_management

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.DeviceManagementState
import app.viewmodels.devices.DeviceListState

/** State of DeviceManagementActivity: the request results and the list the binding shows. */
class DeviceManagementViewModel(application: Application) : AndroidViewModel(application) {
    val repository = DeviceManagementState(application)
    /**
     * Custom getters read through repository on every access, so they return whatever the
     * repository holds at that time.
     */
    val deviceList get() = repository.deviceList
    val deviceListLoading get() = repository.deviceListLoading
    val deleteResult get() = repository.deleteResult
    val changeNameResult get() = repository.changeNameResult
    /**
     * Created here on its own and not taken from repository.
     */
    val devices = DeviceListState()
}
