package rs.laguna.edenbooks.ui.view.friends

import android.text.Editable
import android.text.TextWatcher

/**
 * Searches people as the user types; an emptied field sends no request.
 */
class FriendsSearchTextWatcher(private val activity: FriendListActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val term = s?.toString()?.trim() ?: ""
        if (term.isNotEmpty()) FriendListActivity.viewModelOf(activity).searchFriends(term)
    }
}
