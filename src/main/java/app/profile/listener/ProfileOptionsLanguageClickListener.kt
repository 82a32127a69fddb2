/*
 * Applies the language chosen in the options bottom sheet. A choice that is new and non-null is
 * saved and set as the app locale, then the app restarts at the home screen and finishes the
 * current activities; the sheet is dismissed in every case.
 */
package app.profile.listener

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.AppPreferences
import app.util.setAppLocale
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsLanguageClickListener(val activity: ProfileOptionsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.newLanguageId != activity.languageId && activity.newLanguageId != null) {
            // Id 0 selects sr and any other id selects en.
            val newLang = if (activity.newLanguageId == 0) "sr" else "en"
            val sharedPref = AppPreferences.applicationContext.getSharedPreferences("DELFI_SHP", Context.MODE_PRIVATE)
            sharedPref.edit().putString("LANGUAGE",newLang).apply()
            setAppLocale(activity, newLang)
            activity.startActivity(Intent(activity,HomeActivity::class.java))
            activity.finishAffinity()
        }
        activity.bottomSheetDialog.dismiss()
    }
}
