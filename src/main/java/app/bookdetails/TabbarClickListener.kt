/*
 * Tapping a tab returns to HomeActivity with the tab index in the "CLICKED_TAB" extra, then closes
 * the details screen. CLEAR_TOP with SINGLE_TOP clears the activities above an existing
 * HomeActivity and hands it the intent instead of creating a new one.
 */
package app.bookdetails

import android.content.Intent
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class TabbarClickListener(val activity: BookDetailsActivity) : TabbarComponent.ClickedTabListener {

    override fun onTabClicked(tabIndex: Int) {
        val homeIntent = Intent(activity.applicationContext, HomeActivity::class.java)
        homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        homeIntent.putExtra("CLICKED_TAB", tabIndex)
        activity.startActivity(homeIntent)
        activity.finish()
    }

}
