package rs.laguna.edenbooks.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.download.downloadFullBook
import rs.laguna.edenbooks.model.network_models.BookResponseModel

/**
 * State of HomeActivity: downloads the books that the tabs ask for.
 * showProgressbar drives the progress layout, downloadStarted opens the download dialog and
 * bookDownloaded (the book, once its file is stored) refreshes My books and the tab bar.
 */
class HomeActivityViewModel(application: Application) : AndroidViewModel(application) {
    val showProgressbar = MutableLiveData<Boolean>()
    val downloadStarted = MutableLiveData<Int>()
    val bookDownloaded = MutableLiveData<BookResponseModel>()

    fun downloadBook(book: BookResponseModel) {
        downloadFullBook(getApplication(), showProgressbar, book.id) { bookDownloaded.value = book }
        downloadStarted.value = book.id
    }
}
