/*
 * Posts an ActivityVoteEvent to the default EventBus with the bound activity's id, the position
 * captured at bind time and its current voted value, leaving the vote change to the event's
 * subscriber.
 */
package app.ui.adapter

import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.ActivityVoteEvent

class LikeClickListener(private val holder: ActivitiesAdapter.ViewHolder, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventBus.getDefault().post(
                ActivityVoteEvent(
                        activityId = holder.binding!!.activity!!.id,
                        position = position,
                        voted = holder.binding!!.activity!!.voted
                )
        )
    }
}
