/*
 * Handles a tab bar click on the author screen by returning to the home screen with the clicked
 * tab position, then closing this screen.
 */
package m.a.a.a.e.author

import android.content.Intent
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class AuthorTabSelectListener (private val activity: AboutAuthorActivity) : TabbarComponent.ClickedTabListener {

    override fun onTabClicked(position: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // With these flags, an existing home screen in the task comes to the front and the screens
        // above it are cleared. That instance receives the intent, so no new copy is created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("CLICKED_TAB", position)
        activity.startActivity(intent)
        activity.finish()
    }
}
