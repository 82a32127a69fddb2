/*
 * Keeps two repositories. BookCategoryViewModel holds the category and foreign-language lists and
 * the progress flag. A separate SearchRepository sits behind BookUserActions and takes follow and
 * add-to-cart requests, whose cart answer is exposed as order. Both loads go through whenOnline:
 * offline, only a toast shows and nothing is sent. Online, they build the request with the same
 * shared progress flag and give their callback the same state object that backs books and
 * foreignBooks.
 */
package rs.laguna.edenbooks.viewmodel.books_by_category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.util.AppPreferences
import app.util2.createRequestWithFlag
import app.viewmodel.BookCategoryViewModel
import app.viewmodel.BooksByCategoryCallback
import app.viewmodel.ForeignBooksCallback
import app.viewmodel.SearchRepository
import rs.laguna.edenbooks.model.network_models.BooksByCategoryMainResponseModel
import rs.laguna.edenbooks.model.network_models.ForeignBooksByLanguageResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.viewmodel.BookUserActions
import rs.laguna.edenbooks.viewmodel.whenOnline

/**
 * Books of one category or of one foreign language, and the user's actions on them.
 */
class BooksByCategoryActivityViewmodel(application: Application) : AndroidViewModel(application) {
    private val state = BookCategoryViewModel(application)
    /**
     * Kept apart from state, so the results of follow and cart actions never share objects with
     * the list state.
     */
    private val actionsRepository = SearchRepository(application)

    val actions = BookUserActions(actionsRepository)
    val books: LiveData<BooksByCategoryMainResponseModel?> = state.booksByCategory
    val foreignBooks: LiveData<ForeignBooksByLanguageResponseModel?> = state.foreignBooks
    val progress: LiveData<Boolean> = state.showProgressbar
    val order: LiveData<OrderMainResponseModel> = actionsRepository.orderMain

    /**
     * Passes true and state.showProgressbar, the flag that progress exposes, together with a
     * category id.
     */
    fun loadCategory(id: Int) = whenOnline(state.application) {
        createRequestWithFlag(true, state.showProgressbar)
            .getBooksByCategory(AppPreferences.getBearerAuthToken(), id)
            .enqueue(BooksByCategoryCallback(state))
    }

    /**
     * Takes the same path as loadCategory, but with a language id and ForeignBooksCallback.
     */
    fun loadLanguage(id: Int) = whenOnline(state.application) {
        createRequestWithFlag(true, state.showProgressbar)
            .getForeignBooksByLanguage(AppPreferences.getBearerAuthToken(), id)
            .enqueue(ForeignBooksCallback(state))
    }
}
