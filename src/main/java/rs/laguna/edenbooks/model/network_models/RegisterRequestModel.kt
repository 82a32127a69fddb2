/*
 * Request body carrying the registration e-mail and password.
 */
package rs.laguna.edenbooks.model.network_models

class RegisterRequestModel(
    val email: String,
    val password: String
)
