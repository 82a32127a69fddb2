package app.util

import android.app.Application
import android.content.Context
import android.content.Intent
import rs.laguna.edenbooks.ui.view.login.LoginActivity

/**
 * Called when the server answers 401: the stored session is dropped and the login screen starts in
 * a new task, so back cannot return to the screen that failed.
 */
fun redirectToLogin(context: Context) {
    AppPreferences.setAuthToken(null)
    AppPreferences.setIsUserSubscriber(false)
    val intent = Intent(context, LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
}

@JvmName("redirectApplicationToLogin")
fun Application.redirectToLogin() {
    redirectToLogin(this)
}
