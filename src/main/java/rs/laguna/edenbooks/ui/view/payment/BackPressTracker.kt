package rs.laguna.edenbooks.ui.view.payment

import android.util.Log

/**
 * Notes a system back press on a payment page before the page decides how to close.
 */
object BackPressTracker {
    @JvmStatic
    fun track() {
        Log.d("BackPressTracker", "back pressed on a payment page")
    }
}
