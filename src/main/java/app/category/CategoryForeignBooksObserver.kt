/*
 * Shows the books for a foreign language on the category screen by putting them in the adapter and
 * setting the header from the titles and the list size.
 */
package app.category

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.ForeignBooksByLanguageResponseModel
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity

class CategoryForeignBooksObserver<T>(private val activity: BooksByCategoryActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val data = data as ForeignBooksByLanguageResponseModel?
        if (data != null) {
            activity.categoriesAdapter.setItems(data.books as ArrayList<Any>)
            BooksByCategoryActivity.bindCategoryHeader(activity, data.titles, data.books.size)
        }
    }
}
