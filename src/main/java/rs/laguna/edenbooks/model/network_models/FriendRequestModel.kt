/*
 * Carries one read-only Int userId; zero or negative values are accepted unchecked.
 */
package rs.laguna.edenbooks.model.network_models

class FriendRequestModel(
    val userId: Int
)
