/*
 * Holds only the id returned in the response.
 */
package rs.laguna.edenbooks.model.network_models

class ChatCreateUserResponseModel(
    val id: Int
)
