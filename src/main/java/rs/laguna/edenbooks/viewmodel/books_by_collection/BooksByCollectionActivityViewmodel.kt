/*
 * Pairs BooksByCollectionViewModel, which holds the collection's books and the progress flag, with
 * a SearchRepository driven by BookUserActions for follow and cart actions. loadCollection sends a
 * request only when online. It raises the shared progress flag and gives BooksByCollectionCallback
 * the state object whose bookCollections backs books.
 */
package rs.laguna.edenbooks.viewmodel.books_by_collection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.util.AppPreferences
import app.util2.createRequestWithFlag
import app.viewmodel.BooksByCollectionCallback
import app.viewmodel.BooksByCollectionViewModel
import app.viewmodel.SearchRepository
import rs.laguna.edenbooks.model.network_models.BooksByCollectionMainResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.viewmodel.BookUserActions
import rs.laguna.edenbooks.viewmodel.whenOnline

/**
 * The books of one collection; collectionInfo carries the answer to adding a book to the cart and
 * collectionId turns true when an author was followed.
 */
class BooksByCollectionActivityViewmodel(application: Application) : AndroidViewModel(application) {
    private val state = BooksByCollectionViewModel(application)
    /**
     * Kept apart from state, so action results stay in their own LiveData objects.
     */
    private val actionsRepository = SearchRepository(application)

    val actions = BookUserActions(actionsRepository)
    val books: LiveData<BooksByCollectionMainResponseModel> = state.bookCollections
    val progress: LiveData<Boolean> = state.showProgressbar
    val collectionInfo: LiveData<OrderMainResponseModel> = actionsRepository.orderMain
    val collectionId: LiveData<Boolean> = actionsRepository.authorFollowed

    fun loadCollection(id: Int) = whenOnline(state.application) {
        // The bearer token is read at call time, so the current token is used.
        createRequestWithFlag(true, state.showProgressbar)
            .getCollectionBooks(AppPreferences.getBearerAuthToken(), id)
            .enqueue(BooksByCollectionCallback(state))
    }

    /**
     * An alias with exactly the same effect as loadCollection.
     */
    fun loadBooksByCollection(id: Int) = loadCollection(id)
}
