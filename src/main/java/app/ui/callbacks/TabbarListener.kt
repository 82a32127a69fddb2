/*
 * Handles a tab click from another screen by returning to HomeActivity with the chosen position in
 * "CLICKED_TAB", then closing the current activity.
 */
package app.ui.callbacks

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import android.app.Activity

/**
 * Listener za klikove na navigacionu traku (TabbarComponent).
 * Rukuje navigacijom ka HomeActivity.
 */
class TabbarListener(private val activity: Activity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(position: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is reused and
        // receives the intent through onNewIntent, and the activities above it are removed.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("CLICKED_TAB", position)
        activity.startActivity(intent)
        activity.finish()
    }
}
