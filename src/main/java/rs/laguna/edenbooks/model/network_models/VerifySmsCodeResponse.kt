/*
 * Response body holding only a success flag for an SMS code check.
 */
package rs.laguna.edenbooks.model.network_models

class VerifySmsCodeResponse(
    val success: Boolean
)
