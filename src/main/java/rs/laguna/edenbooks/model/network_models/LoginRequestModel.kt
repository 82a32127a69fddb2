/*
 * Request body carrying the login e-mail and password.
 */
package rs.laguna.edenbooks.model.network_models

class LoginRequestModel(
    val email: String,
    val password: String
)
