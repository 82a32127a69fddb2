package rs.laguna.edenbooks.viewmodel.select_recipient

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.createRequestWithFlag
import app.viewmodel.GetFriendsListCallback
import app.viewmodel.SelectRecipientCallback
import app.viewmodel.SelectRecipientRepository
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatCreateUser
import rs.laguna.edenbooks.model.network_models.FriendModel

/**
 * Sharing a book (attachment = book id) with a friend: the picked recipient, and the requests that
 * list the friends and open a chat with the recipient. Results land in chatRepository.
 */
class SelectRecipientViewModel(application: Application) : AndroidViewModel(application) {

    val chatRepository = SelectRecipientRepository(application)
    var recipient: FriendModel? = null
    var attachment: Int? = null

    private fun online(): Boolean {
        if (NetworkUtils.isNetworkAvailable(getApplication())) return true
        Toast.makeText(getApplication(), getApplication<Application>().getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        return false
    }

    fun loadFriends() {
        if (online()) {
            createRequestWithFlag(true, chatRepository.showProgressbar)
                .getFriends(AppPreferences.getBearerAuthToken())
                .enqueue(GetFriendsListCallback(chatRepository))
        }
    }

    /**
     * Opens (or finds) the chat with the picked recipient; nothing happens before one is picked.
     */
    fun confirm() {
        val friend = recipient ?: return
        if (online()) {
            createRequestWithFlag(true, chatRepository.showProgressbar)
                .createChat(AppPreferences.getBearerAuthToken(), ChatCreateUser(friend.id))
                .enqueue(SelectRecipientCallback(chatRepository))
        }
    }
}
