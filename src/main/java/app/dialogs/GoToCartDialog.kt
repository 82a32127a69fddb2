/*
 * Shows a titleless dialog pinned to the bottom of the screen with a no button and a yes button.
 * Both buttons share CartDialogClickListener, which gets 0 for no and 1 for yes along with this
 * dialog, so it can tell them apart and dismiss or act on the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton

import app.binding.ViewIds
import app.util2.UiHelpers

import rs.laguna.edenbooks.R

import unnamed.CartDialogClickListener

class GoToCartDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.go_to_cart_dialog_layout)
        val lp = WindowManager.LayoutParams()
        val window = window!!
        UiHelpers.applyWindowStyle(0, this.window!!, window, Gravity.BOTTOM, lp)
        // Set after applyWindowStyle, so these values win over anything the helper wrote. The
        // result is full width, content height, at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The fresh LayoutParams only reaches the window once it is assigned back here; without
        // this the width and height above have no effect.
        window.attributes = lp
        findViewById<AppCompatButton>(ViewIds.no_button).setOnClickListener(
            CartDialogClickListener(
                0,
                this
            )
        )
        findViewById<AppCompatButton>(ViewIds.yes_button).setOnClickListener(
            CartDialogClickListener(
                1,
                this
            )
        )
    }

}
