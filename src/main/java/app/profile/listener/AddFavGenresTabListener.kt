/*
 * Returns from the genres screen to the home screen when a tab is tapped, passing the tapped tab
 * id under CLICKED_TAB.
 */
package app.profile.listener

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.profile.AddFavGenresActivity

class AddFavGenresTabListener(val activity: AddFavGenresActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(tabId: Int) {
        val newIntent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings back a home activity already in the task and drops the
        // ones above it, instead of creating another.
        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        newIntent.putExtra("CLICKED_TAB", tabId)
        activity.startActivity(newIntent)
        activity.finish()
    }
}
