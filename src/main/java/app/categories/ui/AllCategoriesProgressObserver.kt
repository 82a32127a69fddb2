/*
 * Shows or hides the all-categories loading overlay from a Boolean value: true makes it visible,
 * false removes it.
 */
package app.categories.ui

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity

/**
 * Listener which observes if the data is being loaded or not
 */
class AllCategoriesProgressObserver<T>(private val activity: AllCategoriesActivity) : Observer<T> {

    override fun onChanged(obj: T) {
        // A null or non-Boolean value makes this cast throw; GONE means the hidden overlay takes
        // up no layout space.
        if (obj as Boolean) {
            (activity.findViewById<RelativeLayout>(ViewIds.all_category_progressbar_layout)).visibility = View.VISIBLE
        } else {
            (activity.findViewById<RelativeLayout>(ViewIds.all_category_progressbar_layout)).visibility = View.GONE
        }
    }
}
