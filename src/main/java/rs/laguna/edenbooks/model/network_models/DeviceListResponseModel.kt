/*
 * Wraps the list of devices returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class DeviceListResponseModel(
    val devices: ArrayList<DeviceResponseModel>
)
