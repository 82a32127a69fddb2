package rs.laguna.edenbooks

import android.app.Application
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.ScreenSize
import app.util.ReadPercentageStore

/**
 * Sets the app-wide context holders before any screen starts: BaseActivity.attachBaseContext
 * reads the preferences through AppPreferences.applicationContext. ScreenSize holds the
 * screen's width and height in pixels, which list items are sized by.
 */
class BooksApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.applicationContext = this
        ReadPercentageStore.appContext = this
        AppContextHolder.context = this
        ScreenSize.width = resources.displayMetrics.widthPixels
        ScreenSize.height = resources.displayMetrics.heightPixels
    }
}
