package app.listeners.payment

import android.view.View

/**
 * A stateless singleton, so one instance can be set on many views.
 */
object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks are intentionally ignored
    }
}
