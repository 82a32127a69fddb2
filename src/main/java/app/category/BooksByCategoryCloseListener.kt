/*
 * Closes the books-by-category screen by finishing the activity it was built with when the view is
 * clicked.
 */
package app.category

import android.view.View
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity

class BooksByCategoryCloseListener(private val activity: BooksByCategoryActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.finish()
    }

}
