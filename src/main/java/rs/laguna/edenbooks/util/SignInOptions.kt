package rs.laguna.edenbooks.util

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google sign-in options of the app: the account's e-mail is its user name on the server.
 */
fun Context.getSignInOptions(): GoogleSignInOptions =
    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .build()
