/*
 * Holds a BookDetailsActivityRepository and republishes its LiveData read-only: the progress flag,
 * the details, the full and sample download bodies, the order answer and the premium flag. Only
 * the sample download is forwarded as a method. The repository is public for everything else.
 */
package rs.laguna.edenbooks.viewmodel.book_details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.BookDetailsActivityRepository
import okhttp3.ResponseBody
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel

/**
 * The book details screen's state; the requests and their callbacks live in
 * BookDetailsActivityRepository.
 */
class BookDetailsActivityViewmodel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository = BookDetailsActivityRepository(application)

    /** Whether a request of this screen runs (the progress overlay). */
    val bookDetailsLiveData: LiveData<Boolean> = repository.showProgressbar
    /**
     * Typed as nullable, so observers must handle a null value.
     */
    val bookDetailsDataLiveData: LiveData<BookDetailsMainResponseModel?> = repository.bookDetails
    val downloadLiveData: LiveData<ResponseBody?> = repository.downloadLiveData
    val sampleDownloadLiveData: LiveData<ResponseBody?> = repository.sampleDownloadLiveData
    val orderResultLiveData: LiveData<OrderMainResponseModel> = repository.orderResultLiveData
    val premiumFlagLiveData: LiveData<Boolean> = repository.premiumFlagLiveData

    /**
     * Forwards straight to the repository, with no network check here.
     */
    fun downloadSample(bookId: Int) {
        repository.downloadSample(bookId)
    }
}
