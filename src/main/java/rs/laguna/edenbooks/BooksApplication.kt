package rs.laguna.edenbooks

import android.app.Application
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.ProgressCounters
import app.util.ReadPercentageStore

/**
 * Sets the app-wide context holders before any screen starts: BaseActivity.attachBaseContext
 * reads the preferences through AppPreferences.applicationContext. ProgressCounters holds the
 * screen's width (pageCount) and height (pageIndex) in pixels, which list items are sized by.
 */
class BooksApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.applicationContext = this
        ReadPercentageStore.appContext = this
        AppContextHolder.context = this
        ProgressCounters.pageCount = resources.displayMetrics.widthPixels
        ProgressCounters.pageIndex = resources.displayMetrics.heightPixels
    }
}
