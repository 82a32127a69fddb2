package app.categories.ui

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import n2.q.t
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity

/**
 * Listener which observes if the data is being loaded or not
 */
class AllCategoriesProgressObserver<T>(private val activity: AllCategoriesActivity) : t {

    override fun c(obj: Any?) {
        // A null value fails the Boolean cast; true shows the progress layout, false hides it with
        // GONE.
        if (obj as Boolean) {
            (activity.findViewById<RelativeLayout>(ViewIds.all_category_progressbar_layout)).visibility = View.VISIBLE
        } else {
            (activity.findViewById<RelativeLayout>(ViewIds.all_category_progressbar_layout)).visibility = View.GONE
        }
    }
}
