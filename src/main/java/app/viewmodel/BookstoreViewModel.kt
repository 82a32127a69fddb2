package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel

/**
 * Adds bookstore main-page and page LiveData on top of BaseViewModel; nothing is fetched here.
 */
class BookstoreViewModel(override val application: Application) : BaseViewModel(application) {
    val bookstoreMain: MutableLiveData<BookstoreMainResponseModel> = MutableLiveData()
    val pages: MutableLiveData<PageResponseModel> = MutableLiveData()
}
