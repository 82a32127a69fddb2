package app.util

import android.content.Context

/**
 * A context for reading strings in callbacks: set by the Application class and replaced by each
 * activity's base context in BaseActivity.onCreate.
 */
object AppContextHolder {

    @JvmField
    var context: Context? = null

    fun getContext(): Context? {
        return context
    }
}
