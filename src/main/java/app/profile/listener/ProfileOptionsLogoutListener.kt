/*
 * Logs the user out when the dialog is confirmed. It clears the stored token, resets search
 * history to an empty JSON list and the subscriber flag, signs out of Google, and opens login.
 */
package app.profile.listener

import android.content.DialogInterface
import android.content.Intent
import app.util.AppPreferences
import rs.laguna.edenbooks.ui.view.login.LoginActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsLogoutListener(val activity: ProfileOptionsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppPreferences.setAuthToken(null)
        AppPreferences.setSearchHistory("[]")
        AppPreferences.setIsUserSubscriber(false)
        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes login the only activity in a fresh task, so back cannot
        // return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ProfileOptionsActivity.googleSignOut(activity)
        activity.startActivity(intent)
    }
}
