/*
 * Checks connectivity through ConnectivityManager's active network. isConnected,
 * isNetworkConnected and the top-level function all return isNetworkAvailable's answer.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True when the device has an active, connected network.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service or no active network gives false rather than throwing.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        return isNetworkAvailable(context)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        return isNetworkAvailable(context)
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    return NetworkUtils.isNetworkAvailable(context)
}
