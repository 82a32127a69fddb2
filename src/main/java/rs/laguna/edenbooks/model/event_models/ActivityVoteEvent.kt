package rs.laguna.edenbooks.model.event_models

/**
 * voted is the activity's vote state when tapped: 1 when the user already likes it.
 */
class ActivityVoteEvent(activityId: Int, val position: Int, val voted: Int) {
    val id = activityId
}
