/*
 * Sends a tab tap on the wishlist screen to HomeActivity, with the tapped position in CLICKED_TAB,
 * then closes the wishlist.
 */
package rs.laguna.edenbooks.ui.view.wishlist

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class WishlistTabClickListener(val activity: WishlistActivity) : TabbarComponent.ClickedTabListener {

    override fun onTabClicked(position: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already on the back stack and drops the
        // screens above it, instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("CLICKED_TAB", position)
        activity.startActivity(intent)
        activity.finish()
    }
}
