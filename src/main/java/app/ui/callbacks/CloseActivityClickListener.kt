/*
 * Click listener that finishes the given activity, whatever view was clicked.
 */
package app.ui.callbacks

import android.view.View
import android.app.Activity

/**
 * Jednostavan listener koji zatvara aktivnost.
 */
class CloseActivityClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
