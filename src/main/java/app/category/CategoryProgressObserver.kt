/*
 * Toggles the category screen's progress overlay from a Boolean value: true makes it VISIBLE, and
 * false makes it GONE so it takes no space.
 */
package app.category

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity

class CategoryProgressObserver<T>(private val activity: BooksByCategoryActivity) : Observer<T> {
    override fun onChanged(data: T) {
        // The value must be a non-null Boolean, or this cast throws.
        if (data as Boolean) {
            activity.findViewById<RelativeLayout>(ViewIds.category_progressbar_layout).visibility = View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(ViewIds.category_progressbar_layout).visibility = View.GONE
        }
    }
}
