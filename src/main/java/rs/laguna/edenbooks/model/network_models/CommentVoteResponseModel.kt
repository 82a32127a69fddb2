package rs.laguna.edenbooks.model.network_models

/**
 * Carries the id of the review being voted on.
 */
class CommentVoteResponseModel(val id: Int)
