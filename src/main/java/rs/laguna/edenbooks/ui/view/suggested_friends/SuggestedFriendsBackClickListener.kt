package rs.laguna.edenbooks.ui.view.suggested_friends

import android.view.View

/**
 * The back arrow only finishes the suggestions screen.
 */
class SuggestedFriendsBackClickListener(private val activity: SuggestedFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
