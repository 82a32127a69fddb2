/*
 * Loads the book categories for the favourite-genres screen into one
 * AddFavGenresActivityRepository. loadGenres raises that repository's progress flag before sending
 * the request.
 */
package app.main.core.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import app.viewmodel.AddFavGenresActivityRepository
import app.viewmodel.BookCategoriesCallback

/** State of AddFavGenresActivity. */
class AddFavGenresActivityViewmodel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val bookCategoryViewModel = AddFavGenresActivityRepository(application)

    fun loadGenres() {
        // Set to true before enqueueing so the progress shows at once. Nothing here lowers it
        // again; the callback only receives the repository.
        bookCategoryViewModel.showProgressbar.value = true
        ApiServiceFactory.createApiService(null)
            .getBookCategories(AppPreferences.getBearerAuthToken())
            .enqueue(BookCategoriesCallback(bookCategoryViewModel))
    }
}
