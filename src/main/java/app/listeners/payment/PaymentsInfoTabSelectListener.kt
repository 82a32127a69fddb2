/*
 * Leaves the payments info screen for HomeActivity when a tab is tapped, and hands over the tapped
 * position as CLICKED_TAB.
 */
package app.listeners.payment

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity

class PaymentsInfoTabSelectListener(private val activity: PaymentsInfoActivity) : TabbarComponent.ClickedTabListener {
    override fun onTabClicked(position: Int) {
        val intent = Intent(activity.applicationContext, HomeActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity is reused and every activity
        // above it is closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("CLICKED_TAB", position)
        activity.startActivity(intent)
        activity.finish()
    }
}
