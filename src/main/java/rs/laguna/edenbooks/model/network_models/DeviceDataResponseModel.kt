/*
 * Wraps a single DeviceResponseModel under the device property, read-only after construction.
 */
package rs.laguna.edenbooks.model.network_models

class DeviceDataResponseModel(
    val device: DeviceResponseModel
)
