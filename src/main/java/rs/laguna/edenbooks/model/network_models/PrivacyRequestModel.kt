package rs.laguna.edenbooks.model.network_models

/**
 * value is 1 to hide the section from other users, 0 to show it.
 */
class PrivacyRequestModel(
    val value: Int
)
