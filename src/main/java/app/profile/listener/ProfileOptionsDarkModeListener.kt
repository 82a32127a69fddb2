/*
 * Saves and applies the dark-mode choice when the user flips the options switch. It stores the
 * inverse of the activity's current flag in shared preferences, sets the app-wide night mode, then
 * updates the activity's flag to the switch state.
 */
package app.profile.listener

import android.content.Context
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import app.util.AppPreferences
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsDarkModeListener(val activity: ProfileOptionsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Ignore changes that were not made by the user
        if (!buttonView!!.isPressed) return

        val sharedPref = AppPreferences.applicationContext.getSharedPreferences("DELFI_SHP", Context.MODE_PRIVATE)
        // The stored value is the inverse of darkModeActive, not isChecked, and the two agree only
        // while darkModeActive matches the switch's previous state.
        sharedPref.edit().putBoolean("IS_DARK_MODE",!activity.darkModeActive).apply()
        if (activity.isDarkMode()) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        activity.darkModeActive = isChecked
    }
}
