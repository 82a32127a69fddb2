/*
 * Request body carrying only the e-mail whose password is to be reset.
 */
package rs.laguna.edenbooks.model.network_models

class ResetPasswordRequestModel(
    val email: String
)
