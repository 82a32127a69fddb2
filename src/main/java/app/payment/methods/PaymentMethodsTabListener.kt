package app.payment.methods

import android.content.Intent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity

/**
 * Called when the user selects a tab from the tab bar component
 * Opens the home activity with the selected tab open and closes this activity
 */
class PaymentMethodsTabListener(private val activity: PaymentMethodsActivity) : TabbarComponent.ClickedTabListener {

    override fun onTabClicked(index: Int) {
        Intent(activity.applicationContext, HomeActivity::class.java).apply {
            // Clears back to an existing HomeActivity and reuses it rather than stacking a new
            // copy; the chosen index travels as CLICKED_TAB.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("CLICKED_TAB", index)
            activity.startActivity(this)
        }
        activity.finish()
    }
}
