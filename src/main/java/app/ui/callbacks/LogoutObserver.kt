package app.ui.callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import app.util.AppPreferences
import rs.laguna.edenbooks.ui.view.home.OptionsFragment
import rs.laguna.edenbooks.ui.view.login.LoginActivity

/**
 * Logs out locally, as the profile options screen does: the session is cleared, Google is signed
 * out and the login screen starts a new task.
 */
class LogoutObserver(private val fragment: OptionsFragment) : Observer<Boolean> {
    override fun onChanged(loggedOut: Boolean?) {
        if (loggedOut != true) return
        AppPreferences.setAuthToken(null)
        AppPreferences.setSearchHistory("[]")
        AppPreferences.setIsUserSubscriber(false)
        OptionsFragment.googleSignOut(fragment)
        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
    }
}
