/*
 * Wraps a single UserResponseModel under the user property, read-only after construction.
 */
package rs.laguna.edenbooks.model.network_models

class RegisterResponseModel(
    val user: UserResponseModel
)
