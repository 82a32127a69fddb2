/*
 * Shows or hides the authors screen's progress overlay, driven by a Boolean loading signal.
 */
package app.profile.listener

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity

class AddFavAuthorsLoadingObserver<T>(val activity: AddFavAuthorsActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws if the observed value is not a Boolean, so this observer must only watch
        // a Boolean source; true shows the layout and false sets it to GONE, which removes it from
        // layout.
        val data: Boolean = t as Boolean
        if (data) activity.findViewById<RelativeLayout>(ViewIds.add_favorite_authors_progressbar_layout).visibility = View.VISIBLE
        else activity.findViewById<RelativeLayout>(ViewIds.add_favorite_authors_progressbar_layout).visibility = View.GONE
    }
}
