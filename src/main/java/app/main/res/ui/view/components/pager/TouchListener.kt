package app.main.res.ui.view.components.pager

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch on a pager tab, so tapping a tab does nothing.
 */
class TouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true

    companion object {
        @JvmField
        val instance = TouchListener()
    }
}
