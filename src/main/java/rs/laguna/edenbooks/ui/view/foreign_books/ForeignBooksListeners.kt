/*
 * Click and tab listeners of the foreign books screen; both end by finishing the activity they
 * were built with.
 */
package rs.laguna.edenbooks.ui.view.foreign_books

import android.content.Intent
import android.view.View
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

/**
 * Closes the foreign books screen.
 */
class BackClickListener(private val activity: ForeignBooksActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/**
 * Opens the home screen on the chosen tab and closes this screen.
 */
class TabClickListener(private val activity: ForeignBooksActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(index: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP lets an existing HomeActivity receive the chosen tab through
        // onNewIntent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // This key must match HomeActivity.CLICKED_TAB.
        intent.putExtra("CLICKED_TAB", index)
        activity.startActivity(intent)
        activity.finish()
    }
}
