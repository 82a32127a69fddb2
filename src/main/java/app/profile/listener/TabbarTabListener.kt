/*
 * Returns to the home screen with the tapped tab's index and closes the profile.
 */
package app.profile.listener

import android.content.Intent
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

class TabbarTabListener(private val activity: ProfileActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(tabNumber: Int) {
        ProfileIdModel.resetInstance()
        val homeIntent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity, dropping activities above it
        // and handing it the intent instead of creating a new one.
        homeIntent.flags =Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        homeIntent.putExtra("CLICKED_TAB", tabNumber)
        activity.startActivity(homeIntent)
        activity.finish()
    }
}
