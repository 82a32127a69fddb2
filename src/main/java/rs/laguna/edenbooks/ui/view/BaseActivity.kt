/*
 * Gives each activity that extends it a common setup. Before the context attaches, it is wrapped
 * in the saved language, and the saved night mode is applied once per process. onCreate makes the
 * status bar light, and each layout passed to setContentView is nested inside a shared base
 * layout. Trial availability is kept in companion state that any activity can set and read.
 */
package rs.laguna.edenbooks.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.setAppLocale
import rs.laguna.edenbooks.R

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Process-wide flag: once it is true, later activities leave the current default night
         * mode untouched.
         */
        var appUiModeSet = false

        var trialDataSet: Boolean = false
            private set

        var trialAvailable: Boolean? = null
            private set
    }


    fun isDarkMode(): Boolean {
        return AppPreferences.applicationContext.getSharedPreferences(
            "DELFI_SHP",
            Context.MODE_PRIVATE
        )
            .getBoolean("IS_DARK_MODE", false)
    }


    override fun attachBaseContext(base: Context) {
        val sharedPreferences =
            AppPreferences.applicationContext.getSharedPreferences(
                "DELFI_SHP",
                Context.MODE_PRIVATE
            )
        val lang = sharedPreferences.getString("LANGUAGE", "sr")
        // The locale falls back to sr when the key is missing, and it is applied before the
        // superclass attaches the context.
        super.attachBaseContext(base.setAppLocale(lang ?: "sr"))


        // The saved night mode is applied only once per process
        if(!appUiModeSet) {
            if(isDarkMode()){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            appUiModeSet = true
        }
    }

    fun setTrialAvailableData(isTrialAvailable:Boolean){
        trialAvailable = isTrialAvailable
        // This is the only place trialDataSet turns true; it tells readers that trialAvailable has
        // been filled in.
        trialDataSet = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.colorWhite)
        AppContextHolder.context = baseContext

    }

    @SuppressLint("InflateParams")
    override fun setContentView(layoutResID: Int) {

        val baseActivityLayout = layoutInflater.inflate(R.layout.activity_base, null)
        val frameLayout = baseActivityLayout.findViewById<FrameLayout>(R.id.frame_content)

        // The screen's layout goes into frame_content, and the whole base layout is then set, so
        // the base layout wraps every subclass's content.
        layoutInflater.inflate(layoutResID, frameLayout, true)
        super.setContentView(baseActivityLayout)

    }

}
