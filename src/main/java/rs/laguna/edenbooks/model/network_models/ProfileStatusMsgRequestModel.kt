/*
 * Request body carrying only the new status message.
 */
package rs.laguna.edenbooks.model.network_models

class ProfileStatusMsgRequestModel(
    val statusMessage: String
)
