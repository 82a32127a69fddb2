/*
 * Handles a tab bar tap on the books-by-category screen by starting the home activity with the
 * tapped index as the CLICKED_TAB extra, then finishing this screen.
 */
package app.category

import android.content.Intent
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class BooksByCategoryTabListener(private val activity: BooksByCategoryActivity) : TabbarComponent.ClickedTabListener {

    override fun onTabClicked(index: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // If home is already in the task, CLEAR_TOP removes the activities above it, and
        // SINGLE_TOP lets that instance receive the intent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("CLICKED_TAB", index)
        activity.startActivity(intent)
        activity.finish()
    }
}
