package app.listeners.payment

import android.view.View

/**
 * A stateless singleton, so one instance can serve any number of views.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Clicks are intentionally ignored
    }
}
