/*
 * Request body that carries only the new device name.
 */
package rs.laguna.edenbooks.model.network_models

class ChangeDeviceNameRequestModel(
    val name: String
)
