/*
 * Records the vertical offset of the options scroll view on the activity on every scroll, for the
 * restorer to reuse.
 */
package app.profile.listener

import android.view.View
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsScrollListener(val activity: ProfileOptionsActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // This reads the view's scrollY rather than the parameter, and both hold the new offset.
        activity.scrollPositionVertical = v!!.scrollY
    }
}
