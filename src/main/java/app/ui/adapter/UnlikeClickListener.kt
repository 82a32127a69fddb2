/*
 * Posts the same ActivityVoteEvent as LikeClickListener, with the bound activity's id, the
 * bind-time position and its current voted value, to the default EventBus.
 */
package app.ui.adapter

import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.ActivityVoteEvent

class UnlikeClickListener(private val holder: ActivitiesAdapter.ViewHolder, private val position: Int) : View.OnClickListener {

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
