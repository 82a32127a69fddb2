/*
 * Shows the profile fragment's progress bar layout for a true Boolean value and sets it to GONE
 * for false. A null or non-Boolean value throws at the cast.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.home.*

class ProfileProgressObserver(private val fragment: UserProfileFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val show = o as Boolean

        if (show) {
            fragment.fragment.fragmentProfileProgressbarLayout.visibility = View.VISIBLE
        } else {
            fragment.fragment.fragmentProfileProgressbarLayout.visibility = View.GONE
        }

    }
}
