package rs.laguna.edenbooks.viewmodel.home

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.book.files.BookFileHelper
import app.download.DownloadDialogHost
import app.util.AppPreferences
import app.util.redirectToLogin
import app.util2.createRequestWithFlag
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R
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
        val app = getApplication<Application>()
        val call = createRequestWithFlag(true, showProgressbar)
            .getSecureDownload(AppPreferences.getBearerAuthToken(), book.id, 0)
        DownloadDialogHost.activeCall = call
        downloadStarted.value = book.id
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                DownloadDialogHost.activeCall = null
                showProgressbar.value = false
                if (!call.isCanceled) {
                    Toast.makeText(app, app.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                DownloadDialogHost.activeCall = null
                if (response.code() == 401) {
                    showProgressbar.value = false
                    app.redirectToLogin()
                    return
                }
                val body = response.body()
                if (response.isSuccessful && body != null && BookFileHelper.downloadBook(body, book.id, app, false)) {
                    bookDownloaded.value = book
                } else {
                    Toast.makeText(app, app.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
                showProgressbar.value = false
            }
        })
    }
}
