package app.viewmodel

import android.app.Application
import android.widget.Toast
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
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

/**
 * userProfile is a var, so reassigning it leaves existing observers attached to the old LiveData.
 */
class UserProfileViewModel2(override val application: Application) : BaseViewModel(application) {

    var userProfile = MutableLiveData<UserProfileMainResponseModel>()
    val friends = MutableLiveData<FriendListResponseModel>()
    val busy = MutableLiveData<Boolean>()
    val done = MutableLiveData<Boolean>()
    val chatUser = MutableLiveData<ChatCreateUserResponseModel>()
    val downloadStarted = MutableLiveData<Int>()
    val bookDownloaded = MutableLiveData<Int>()

    /** Downloads the book's file as HomeActivityViewModel does; bookDownloaded gets its id once stored. */
    fun downloadBook(bookId: Int) {
        val call = createRequestWithFlag(true, showProgressbar)
            .getSecureDownload(AppPreferences.getBearerAuthToken(), bookId, 0)
        DownloadDialogHost.activeCall = call
        downloadStarted.value = bookId
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                DownloadDialogHost.activeCall = null
                showProgressbar.value = false
                if (!call.isCanceled) {
                    Toast.makeText(application, application.getString(R.string.connection_error), Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                DownloadDialogHost.activeCall = null
                showProgressbar.value = false
                if (response.code() == 401) {
                    application.redirectToLogin()
                    return
                }
                val body = response.body()
                if (response.isSuccessful && body != null && BookFileHelper.downloadBook(body, bookId, application, false)) {
                    bookDownloaded.value = bookId
                } else {
                    Toast.makeText(application, application.getString(R.string.common_alert_error_title), Toast.LENGTH_LONG).show()
                }
            }
        })
    }
}
