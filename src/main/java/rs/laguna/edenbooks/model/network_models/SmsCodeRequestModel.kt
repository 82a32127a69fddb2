/*
 * Holds one read-only verificationId string, stored as given without any checks.
 */
package rs.laguna.edenbooks.model.network_models

class SmsCodeRequestModel(
    val verificationId: String
)
