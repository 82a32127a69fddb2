package rs.laguna.edenbooks.ui.view.suggested_friends

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Shows an error found before a request was sent.
 */
class SuggestedFriendsErrorObserver(private val activity: SuggestedFriendsActivity) : Observer<String> {
    override fun onChanged(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
