package rs.laguna.edenbooks.model.network_models

/**
 * Response flag reporting whether changing the device name succeeded.
 */
class ChangeDeviceNameResponseModel(val success: Boolean)
