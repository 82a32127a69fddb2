/*
 * On click, posts an AddRemoveFavoriteAuthorEvent for the holder's author with false, whereas
 * FavoriteAuthorRemoveListener sends the same event with true.
 */
package app.ui.viewholders

import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.AddRemoveFavoriteAuthorEvent

class FavoriteAuthorAddListener(private val holder: AuthorHolder2)
    :View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(AddRemoveFavoriteAuthorEvent(holder.author, false))
    }
}
