/*
 * Any tab click leaves this screen for the home screen and passes the clicked tab type in the
 * CLICKED_TAB extra.
 */
package m.a.a.a.e.booksbycollection

import android.content.Intent
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class TabSelectedListener(private val activity: BooksByCollectionActivity) : TabbarComponent.ClickedTabListener {

    override fun onTabClicked(type: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a running home activity, removing the activities
            // above it and delivering the intent to it instead of creating another.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("CLICKED_TAB", type)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
