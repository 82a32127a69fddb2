/*
 * Splits one BookstoreMainResponseModel into the parts that the bookstore tab's lists show. Every
 * derived field maps repository.bookstoreMain, so one new value updates all four fields. Each
 * Transformations.map runs only while it has an observer.
 */
package rs.laguna.edenbooks.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.viewmodel.BookstoreFragmentRepository
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel

/**
 * View model of the bookstore tab: the parts of the bookstore page that its lists show.
 */
class BookstoreFragmentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = BookstoreFragmentRepository(application)

    val collectionData: LiveData<BookstoreMainResponseModel> = repository.bookstoreMain
    /**
     * A null response gives null, not an empty list.
     */
    val bestsellerData: LiveData<ArrayList<BooksByCollectionResponseModel>?> =
        Transformations.map(repository.bookstoreMain) { it?.bestsellersCollections }
    val recommendedData: LiveData<BooksByCollectionResponseModel?> =
        Transformations.map(repository.bookstoreMain) { it?.recommendedCollection }
    val newTitlesData: LiveData<BooksByCollectionResponseModel?> =
        Transformations.map(repository.bookstoreMain) { it?.newBooksSelectionCollection }

    /**
     * Passes straight through to the repository.
     */
    fun getBookstoreMainData() {
        repository.getBookstoreMainData()
    }
}
