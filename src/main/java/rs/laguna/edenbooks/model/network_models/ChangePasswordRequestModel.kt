/*
 * Request body with the old password, the new password and the repeated new password.
 */
package rs.laguna.edenbooks.model.network_models

class ChangePasswordRequestModel(
    val oldPassword: String,
    val newPassword: String,
    val repeatedNewPassword: String
)
