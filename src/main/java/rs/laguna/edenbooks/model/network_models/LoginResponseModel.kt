/*
 * Holds the user object returned after login.
 */
package rs.laguna.edenbooks.model.network_models

class LoginResponseModel(
    val user: UserResponseModel
)
