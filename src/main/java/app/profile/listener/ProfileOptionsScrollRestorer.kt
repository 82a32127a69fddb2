/*
 * Scrolls the options scroll view back to the vertical offset last recorded by the scroll
 * listener.
 */
package app.profile.listener

import android.widget.ScrollView
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsScrollRestorer(val activity: ProfileOptionsActivity) : Runnable {
    override fun run() {
        val scroll = activity.findViewById<ScrollView>(ViewIds.profile_scroll)
        scroll.scrollY = activity.scrollPositionVertical
    }
}
