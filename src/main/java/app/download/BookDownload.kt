/*
 * Runs a single book-file download and ties it both to the download dialog and to a
 * caller-supplied progress flag. The flag is cleared on every path.
 */
package app.download

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.book.files.BookFileHelper
import app.util.AppPreferences
import app.util.redirectToLogin
import app.util2.createRequestWithFlag
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rs.laguna.edenbooks.R

/**
 * Starts the full download of a book (getSecureDownload) as DownloadDialogHost's activeCall and
 * stores the file through BookFileHelper.downloadBook; onStored runs once it is stored. A 401
 * opens login, a failure shows a toast, a cancelled download stays quiet.
 */
fun downloadFullBook(application: Application, progress: MutableLiveData<Boolean>, bookId: Int, onStored: () -> Unit) {
    val call = createRequestWithFlag(true, progress)
        .getSecureDownload(AppPreferences.getBearerAuthToken(), bookId, 0)
    // Published before enqueue so that a DownloadDialogHost shown while the request runs can wrap
    // this call and cancel it.
    DownloadDialogHost.activeCall = call
    call.enqueue(object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Runs first on both the failure and the response path, so activeCall is cleared and
            // any shown download dialog closes whatever the outcome.
            DownloadDialogHost.downloadEnded()
            progress.value = false
            // A cancel from the dialog also arrives in onFailure. isCanceled keeps that case from
            // showing the connection-error toast.
            if (!call.isCanceled) {
                Toast.makeText(application, application.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
            }
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            DownloadDialogHost.downloadEnded()
            // A 401 stops here after clearing progress. onStored does not run and no error toast
            // appears.
            if (response.code() == 401) {
                progress.value = false
                application.redirectToLogin()
                return
            }
            val body = response.body()
            // onStored runs only for a 2xx status with a body that downloadBook reports as stored.
            // Any other status, a null body or a false return shows the generic error toast.
            if (response.isSuccessful && body != null && BookFileHelper.downloadBook(body, bookId, application, false)) {
                onStored()
            } else {
                Toast.makeText(application, application.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
            }
            // This is cleared after onStored returns, so progress observers still see true while
            // onStored runs.
            progress.value = false
        }
    })
}
