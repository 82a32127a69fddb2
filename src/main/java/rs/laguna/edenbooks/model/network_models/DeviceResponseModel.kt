/*
 * A registered device with a server id, a device id, a name and a type.
 */
package rs.laguna.edenbooks.model.network_models

class DeviceResponseModel(
    val id: Int,
    val deviceId: String,
    val name: String,
    val type: Int
)
