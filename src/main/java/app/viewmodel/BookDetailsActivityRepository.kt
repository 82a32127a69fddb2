/*
 * Starts the book details screen's network requests and publishes their results as LiveData for
 * the screen. Each request method first checks connectivity; when offline it only shows a toast.
 * Otherwise it builds the service through createRequestWithFlag, which turns on showProgressbar,
 * and enqueues the call with the bearer token. Downloads report through the inner
 * DownloadCallback, which clears the progress flag and ends the download dialog on every outcome.
 * The order goes through ResultCallback.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.download.DownloadDialogHost
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util.redirectToLogin
import app.util2.createRequestWithFlag
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel

/**
 * The book details screen's requests and their results: the details, the wishlist add/remove
 * results, the book and sample downloads and the order made by "add to cart".
 */
class BookDetailsActivityRepository(application: Application) : BaseViewModel(application) {

    val bookDetails = MutableLiveData<BookDetailsMainResponseModel?>()
    val wishlistAddResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val wishListResponse = MutableLiveData<ResponseBody?>()
    val downloadLiveData = MutableLiveData<ResponseBody?>()
    val sampleDownloadLiveData = MutableLiveData<ResponseBody?>()
    val orderResultLiveData = MutableLiveData<OrderMainResponseModel>()
    val premiumFlagLiveData = MutableLiveData<Boolean>()

    fun downloadBook(bookId: Int) {
        if (!isNetworkAvailable(application)) {
            Toast.makeText(application, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        val call = createRequestWithFlag(true, showProgressbar)
            .getSecureDownload(AppPreferences.getBearerAuthToken(), bookId, 0)
        // The call is kept in DownloadDialogHost.activeCall; if it is cancelled,
        // DownloadCallback.onFailure sees isCanceled and skips the connection toast.
        DownloadDialogHost.activeCall = call
        premiumFlagLiveData.value = true
        call.enqueue(DownloadCallback(downloadLiveData))
    }

    fun downloadSample(bookId: Int) {
        if (!isNetworkAvailable(application)) {
            Toast.makeText(application, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        // Unlike a full download, the sample call is neither stored in
        // DownloadDialogHost.activeCall nor marks premiumFlagLiveData; its body goes to
        // sampleDownloadLiveData.
        createRequestWithFlag(true, showProgressbar)
            .getSampleDownload(AppPreferences.getBearerAuthToken(), bookId)
            .enqueue(DownloadCallback(sampleDownloadLiveData))
    }

    fun addToCart(bookId: Int) {
        if (!isNetworkAvailable(application)) {
            Toast.makeText(application, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        // The lambda passed to ResultCallback stores the order it receives in orderResultLiveData.
        createRequestWithFlag(true, showProgressbar)
            .createBookOrder(AppPreferences.getBearerAuthToken(), bookId)
            .enqueue(ResultCallback(application, showProgressbar) { orderResultLiveData.value = it })
    }

    /** Hands a downloaded file body to the screen; a failed or cancelled download hands nothing. */
    inner class DownloadCallback(private val target: MutableLiveData<ResponseBody?>) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The progress flag and the dialog are cleared before the code is examined, so every
            // response ends them.
            showProgressbar.value = false
            DownloadDialogHost.downloadEnded()
            when {
                // A 401 drops the session through redirectToLogin and publishes nothing to the
                // target.
                response.code() == 401 -> redirectToLogin(application)
                // For any 2xx, the body, possibly null, goes to the LiveData chosen at
                // construction, downloadLiveData or sampleDownloadLiveData.
                response.isSuccessful -> target.value = response.body()
                else -> Toast.makeText(application, AppContextHolder.context?.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            showProgressbar.value = false
            DownloadDialogHost.downloadEnded()
            // A cancelled call also lands here and ends silently, with only the flag and the
            // dialog reset.
            if (!call.isCanceled) {
                Toast.makeText(application, AppContextHolder.context?.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
            }
        }
    }
}
