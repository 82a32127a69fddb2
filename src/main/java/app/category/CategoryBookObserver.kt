/*
 * Fills the category screen when book data arrives: the books go to the activity's adapter, and
 * the category title and book count go to the header.
 */
package app.category

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.BooksByCategoryMainResponseModel
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity

class CategoryBookObserver<T>(private val activity: BooksByCategoryActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val data = data as BooksByCategoryMainResponseModel?
        if (data?.bookCategory != null) {
            // The books list must be an ArrayList at runtime, or this cast throws.
            activity.categoriesAdapter.setItems(data.bookCategory.books as ArrayList<Any>)
            BooksByCategoryActivity.bindCategoryHeader(activity, data.bookCategory.title, data.bookCategory.bookCount)
        }
    }
}
