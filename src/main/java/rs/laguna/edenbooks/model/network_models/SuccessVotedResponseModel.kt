/*
 * Holds only the success flag returned for a vote.
 */
package rs.laguna.edenbooks.model.network_models

class SuccessVotedResponseModel(
    val success: Boolean
)
