/*
 * On click, posts an AddRemoveFavoriteAuthorEvent for the holder's author with true, the flag that
 * FavoriteAuthorAddListener sends as false.
 */
package app.ui.viewholders

import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.AddRemoveFavoriteAuthorEvent

class FavoriteAuthorRemoveListener(private val holder: FavoriteAuthorHolder)
    :View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(AddRemoveFavoriteAuthorEvent(holder.author, true))
    }
}
