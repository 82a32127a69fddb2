/*
 * Sends the options screen back to home when a tab is tapped, carrying the tapped tab id under
 * CLICKED_TAB.
 */
package app.profile.listener

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsTabListener(val activity: ProfileOptionsActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(tabId: Int) {
        val newIntent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity in the task and clears those
        // above it, rather than adding another.
        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        newIntent.putExtra("CLICKED_TAB", tabId)
        activity.startActivity(newIntent)
        activity.finish()
    }
}
