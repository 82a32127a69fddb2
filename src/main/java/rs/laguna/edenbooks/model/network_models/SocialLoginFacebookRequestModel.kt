package rs.laguna.edenbooks.model.network_models

/**
 * Posted to the same path as the Google login; the server tells them apart by loginType.
 */
class SocialLoginFacebookRequestModel(
    val facebookId: String,
    val token: String?,
    val deviceId: String,
    val deviceType: String,
    val userType: Int,
    val loginType: String = "facebook"
)
