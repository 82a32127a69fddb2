/*
 * Sets the dark-mode switch on the options screen to match the activity's darkModeActive flag.
 */
package app.profile.listener

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.binding.ViewIds
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class  ProfileOptionsDarkModeRunnable (val activity: ProfileOptionsActivity) : Runnable  { override fun run() {
    // A change made in code leaves the switch unpressed, so ProfileOptionsDarkModeListener, if
    // attached, ignores it.
    activity.findViewById<View>(ViewIds.options_dark_mode).findViewById<SwitchCompat>(ViewIds.option_switch).isChecked = activity.darkModeActive
}}
