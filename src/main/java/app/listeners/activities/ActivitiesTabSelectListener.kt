/*
 * Leaves the activities list for HomeActivity when a tab is tapped, and passes the tab position as
 * the CLICKED_TAB extra.
 */
package app.listeners.activities

import android.content.Intent
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class ActivitiesTabSelectListener(private val activity: ActivitiesListActivity) :
    TabbarComponent.ClickedTabListener {
    override fun onTabClicked(position: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing HomeActivity
        // and hands that instance this intent instead of creating a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("CLICKED_TAB", position)
        activity.startActivity(intent)
        activity.finish()
    }
}
