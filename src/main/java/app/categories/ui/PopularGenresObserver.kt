/*
 * Puts each non-empty list of popular genres into the activity's adapter and shows the count in
 * the label.
 */
package app.categories.ui

import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent

/**
 * Listener which observes the list of popular genres
 */
class PopularGenresObserver<T>(private val activity: AllCategoriesActivity) : Observer<T> {

    override fun onChanged(obj: T) {
        (obj as ArrayList<*>?)?.let {
            // Null or empty lists are skipped, so the adapter and label keep what they showed
            // before.
            if (it.isNotEmpty()) {
                activity.popularGenresAdapter.setItems(it)
                // For example, three genres give the localized "total" text followed by ": 3".
                activity.findViewById<ContentLabelComponent>(ViewIds.blue_text).text = activity.getString(R.string.total) + ": ${it.size}"
            }
        }
    }
}
