/*
 * Carries a single user id and has no other fields.
 */
package rs.laguna.edenbooks.model.network_models

class ChatCreateUser(
    val userId: Int
)
