/*
 * Handles a tab tap on the search screen by starting HomeActivity with the tapped index in
 * CLICKED_TAB.
 */
package rs.laguna.edenbooks.ui.view.search

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

/**
 * Opens the home screen on the chosen tab and closes the search.
 */
class TabbarClickListener(private val activity: SearchActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(index: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses a HomeActivity already in the task and hands
        // it this intent, instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("CLICKED_TAB", index)
        activity.startActivity(intent)
        activity.finish()
    }
}
