/*
 * Opens BooksByCategoryActivity for a tapped category, passing only the category id under the
 * "CLICKED_CATEGORY" extra. The book details activity is not finished, so Back returns to it.
 */
package app.bookdetails

import android.content.Intent
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity
import rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent

class CategoryClickListener(val activity: BookDetailsActivity) : CategoriesComponent.CategoryClickedListener {

    override fun onCategoryClicked(clickedCategory: BookCategoryResponseModel) {
        val intent = Intent(activity.applicationContext, BooksByCategoryActivity::class.java)
        // The receiver gets the id alone, not the whole category model.
        intent.putExtra("CLICKED_CATEGORY", clickedCategory.id)
        activity.startActivity(intent)
    }
}
