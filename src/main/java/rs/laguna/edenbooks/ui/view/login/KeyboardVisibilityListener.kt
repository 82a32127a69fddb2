package rs.laguna.edenbooks.ui.view.login

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import rs.laguna.edenbooks.R

/**
 * Keeps the form in sight while the keyboard is open: the spacer above the form is dropped when
 * the visible part of the window shrinks by more than a sixth of the screen.
 */
class KeyboardVisibilityListener(
    private val activity: LoginActivity,
    private val root: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val keyboardHeight = activity.screenHeight - visible.bottom
        val keyboardOpen = keyboardHeight > activity.screenHeight / 6
        val space = activity.findViewById<View>(R.id.give_more_space)
        val visibility = if (keyboardOpen) View.GONE else View.VISIBLE
        if (space.visibility != visibility) {
            space.visibility = visibility
        }
    }
}
