package app.listeners.payment

import android.view.View

/**
 * Listener which does nothing when clicked
 */
object NoOpClickListener2 : View.OnClickListener {
    
    /**
     * Empty body: clicks reach this listener and cause no action.
     */
    override fun onClick(v: View?) {
        
    }
}
