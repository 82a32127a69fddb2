/*
 * Shows or hides the options screen's loading overlay according to a Boolean loading value.
 */
package app.profile.listener

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsLoadingObserver<T>(val activity: ProfileOptionsActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws for anything but a Boolean, so this observer must only watch a Boolean
        // source; false sets GONE, which removes the overlay from layout.
        val data: Boolean = t as Boolean
        if (data) activity.findViewById<RelativeLayout>(ViewIds.options_loading_layout).visibility = View.VISIBLE
        else activity.findViewById<RelativeLayout>(ViewIds.options_loading_layout).visibility = View.GONE
    }
}
