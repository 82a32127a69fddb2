/*
 * Holds LiveData for a user's profile, friend list, busy and done flags, chat user and download
 * progress, on top of BaseViewModel.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.download.downloadFullBook
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel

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
        downloadFullBook(application, showProgressbar, bookId) { bookDownloaded.value = bookId }
        // Set only after downloadFullBook returns, so observers learn of the start once the
        // download has been launched with the shared showProgressbar.
        downloadStarted.value = bookId
    }
}
