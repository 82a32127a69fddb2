/*
 * Observer that shows or hides the friends screen's progress overlay.
 */
package rs.laguna.edenbooks.ui.view.friends

import android.view.View
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R

/**
 * Shows the progress overlay while the lists load.
 */
class FriendsLoadingObserver(private val activity: FriendListActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        // A null value counts as not loading and hides the overlay.
        activity.findViewById<View>(R.id.friend_progressbar_layout).visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}
