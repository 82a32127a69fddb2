package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiServiceFactory
import app.util.AppPreferences
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel

/**
 * Adds bookstore main-page and page LiveData on top of BaseViewModel. Cart and follow requests
 * of the bookstore page go through the home page's repository.
 */
class BookstoreFragmentRepository(override val application: Application) : BaseViewModel(application) {
    val bookstoreMain: MutableLiveData<BookstoreMainResponseModel> = MutableLiveData()
    val pages: MutableLiveData<PageResponseModel> = MutableLiveData()

    private val home = HomeViewModel(application)

    /** The cart after a book was added from the bookstore page. */
    val orderAdded = home.orderAdded

    fun getBookstoreMainData() {
        showProgressbar.value = true
        ApiServiceFactory.createApiService(null)
            .getBookstore(AppPreferences.getBearerAuthToken())
            .enqueue(BookstoreCallback(this))
    }

    fun addBookToCart(bookId: Int) = home.addBooktoCart(bookId)

    fun followUnfollowAuthor(authorId: Int) = home.followAuthor(authorId)
}
