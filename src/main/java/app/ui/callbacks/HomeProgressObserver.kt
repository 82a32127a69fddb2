/*
 * Shows or hides the home progress bar layout from a Boolean LiveData value. Hiding it also posts
 * a GetMyBooksEvent on the default EventBus.
 */
package app.ui.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.binding.ViewIds
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.GetMyBooksEvent
import rs.laguna.edenbooks.ui.view.home.HomeActivity

class HomeProgressObserver(val vm: HomeActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // Throws on a null or non-Boolean value.
        val show = o as Boolean

        if (show) {
            val rlProgressBar = vm.findViewById<RelativeLayout>(ViewIds.home_progressbar_layout)
            rlProgressBar.visibility = View.VISIBLE
        } else {
            // Only a false value posts the event, once for each false value observed.
            EventBus.getDefault().post(GetMyBooksEvent())
            val rlProgressBar = vm.findViewById<RelativeLayout>(ViewIds.home_progressbar_layout)
            rlProgressBar.visibility = View.GONE
        }

    }
}
