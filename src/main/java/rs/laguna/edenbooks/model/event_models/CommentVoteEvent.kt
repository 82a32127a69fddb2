/*
 * A vote tap on a comment: the comment, its direction, list position and voted value.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.CommentVoteResponseModel

class CommentVoteEvent(
    val comment: CommentVoteResponseModel,
    val thumbUp: Boolean,
    val position: Int,
    val voted: Int
)
