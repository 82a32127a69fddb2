/*
 * Wraps MyBooksFragmentRepository for the My books tab. Loading the list goes through the
 * repository. Deleting a book and reporting progress are sent from here through a plain
 * ApiServiceFactory service with the bearer token, with no network check. A delete reports to
 * UpdateBookStateCallback over the repository, while the progress report's ResultCallback gets an
 * empty handler.
 */
package rs.laguna.edenbooks.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.AppPreferences
import app.network.api.ApiServiceFactory
import app.viewmodel.MyBooksFragmentRepository
import app.viewmodel.ResultCallback
import app.viewmodel.UpdateBookStateCallback
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.MyBooksMainResponseModel
import rs.laguna.edenbooks.model.network_models.ReadPercentageRequestModel

/**
 * View model of the My books tab; the state lives in MyBooksFragmentRepository.
 */
class MyBooksFragmentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = MyBooksFragmentRepository(application)

    @JvmField
    val booksLiveData: MutableLiveData<MyBooksMainResponseModel> = repository.myBooksMainResponse

    /**
     * sort is passed to getMyBooks as given.
     */
    fun loadMyBooks(sort: String) {
        repository.getMyBooks(sort)
    }

    fun deleteBook(bookId: Int) {
        // Deleting a book is sent with no progress flag.
        ApiServiceFactory.createApiService(null)
            .deleteUserBook(AppPreferences.getBearerAuthToken(), bookId)
            .enqueue(UpdateBookStateCallback(repository))
    }

    /** Reports the book's percent read (100 once marked as read) as the reader reports it. */
    fun reportProgress(book: BookResponseModel) {
        // Sends book.readPercantage and a fixed 0 as the two values; the lambda given to
        // ResultCallback does nothing.
        ApiServiceFactory.createApiService(null)
            .reportReadPercentage(AppPreferences.getBearerAuthToken(), book.id, ReadPercentageRequestModel(book.readPercantage, 0))
            .enqueue(ResultCallback(getApplication()) {})
    }
}
