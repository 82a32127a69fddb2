/*
 * Shows or hides the collection screen's progress overlay from a Boolean value. True makes it
 * visible, and false sets it to GONE so it takes no layout space. The view is looked up again on
 * each change.
 */
package m.a.a.a.e.booksbycollection

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity

class CollectionProgressObserver<T>(
    private val activity: BooksByCollectionActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val isVisible = t as Boolean

        if (isVisible) {
            val progressBar = activity.findViewById<RelativeLayout>(
                R.id.collection_progressbar_layout
            )
            progressBar.visibility = View.VISIBLE
        } else {
            val progressBar = activity.findViewById<RelativeLayout>(
                R.id.collection_progressbar_layout
            )
            progressBar.visibility = View.GONE
        }
    }
}
