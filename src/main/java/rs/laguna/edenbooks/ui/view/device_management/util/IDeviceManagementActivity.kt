package rs.laguna.edenbooks.ui.view.device_management.util

import app.ui.screens.devices.callbacks.DeviceActionListener
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel

/** The row actions of the device list; the rows reach them as DeviceActionListener. */
interface IDeviceManagementActivity : DeviceActionListener {
    fun deleteDevice(model: DeviceResponseModel)
    fun editDevice(model: DeviceResponseModel)

    override fun onOpen(device: DeviceResponseModel) = editDevice(device)
    override fun onRemove(device: DeviceResponseModel) = deleteDevice(device)
}
