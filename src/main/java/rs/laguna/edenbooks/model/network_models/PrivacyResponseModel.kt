/*
 * Holds one read-only success flag, fixed when the object is constructed.
 */
package rs.laguna.edenbooks.model.network_models

class PrivacyResponseModel(
    val success: Boolean
)
