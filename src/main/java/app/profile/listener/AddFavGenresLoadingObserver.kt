/*
 * Toggles the genres screen's progress overlay from a Boolean loading signal.
 */
package app.profile.listener

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.profile.AddFavGenresActivity

class AddFavGenresLoadingObserver<T>(val activity: AddFavGenresActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // A non-Boolean value makes this cast throw, so it must only observe a Boolean source;
        // true shows the layout and false sets it to GONE.
        val data: Boolean = t as Boolean
        if (data) activity.findViewById<RelativeLayout>(ViewIds.add_favorite_genres_progressbar_layout).visibility = View.VISIBLE
        else activity.findViewById<RelativeLayout>(ViewIds.add_favorite_genres_progressbar_layout).visibility = View.GONE
    }
}
