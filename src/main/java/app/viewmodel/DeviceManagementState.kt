/*
 * Holds LiveData for a device-management screen: the fetched device list with its loading flag,
 * and the results of delete and rename requests. The nullable types let observers receive null.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.ChangeDeviceNameResponseModel
import rs.laguna.edenbooks.model.network_models.DeleteDeviceResponseModel
import rs.laguna.edenbooks.model.network_models.DeviceListResponseModel

class DeviceManagementState(val application: Application) {
    val deviceList = MutableLiveData<DeviceListResponseModel?>()
    val deviceListLoading = MutableLiveData<Boolean>()

    val deleteResult = MutableLiveData<DeleteDeviceResponseModel?>()
    val changeNameResult = MutableLiveData<ChangeDeviceNameResponseModel?>()
}
