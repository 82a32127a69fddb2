/*
 * Toggles the select-recipient progress overlay from a Boolean value. True shows it, and false
 * sets it to GONE so it leaves the layout. The overlay is looked up again on every change.
 */
package m.a.a.a.e.selectrecipient

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity

class ProgressVisibilityObserver<T>(
    private val activity: SelectRecipientActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val isVisible = t as Boolean
        val progress =
            activity.findViewById<RelativeLayout>(R.id.progressbar_layout_select_recipient)
        if (isVisible) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
    }
}
