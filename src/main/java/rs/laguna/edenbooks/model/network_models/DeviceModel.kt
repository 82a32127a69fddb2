/*
 * Device description with a name, a push token, a device id and a numeric type.
 */
package rs.laguna.edenbooks.model.network_models

class DeviceModel(
    val name: String,
    val pushToken: String,
    val deviceId: String,
    val type: Int
)
