/*
 * Shows or hides the list screen's progress overlay from a Boolean value: true makes it VISIBLE,
 * and false makes it GONE.
 */
package app.norbelio

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity

class NorbeLioProgressObserver<T>(private val activity: NorbeLioListActivity) : Observer<T> {
    override fun onChanged(data: T) {
        // The view looked up is login_progressbar_layout, which must be present in this screen's
        // layout.
        if (data as Boolean) {
            activity.findViewById<RelativeLayout>(ViewIds.login_progressbar_layout).visibility = View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(ViewIds.login_progressbar_layout).visibility = View.GONE
        }
    }
}
