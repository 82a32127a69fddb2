package rs.laguna.edenbooks.ui.view.friends

import android.view.View

/**
 * The back arrow only finishes the friends screen.
 */
class FriendsBackClickListener(private val activity: FriendListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
