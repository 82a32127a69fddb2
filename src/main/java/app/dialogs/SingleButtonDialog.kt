/*
 * Builds and shows a one-button bottom sheet with a title, a subtitle and a button label, and
 * reports the tap to a listener under an id the caller chooses. Each showDialog call inflates a
 * fresh view and creates a new dialog, and the class itself keeps no state. ButtonClickHandler
 * carries the listener, id and dialog through to the click.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import rs.laguna.edenbooks.R

class SingleButtonDialog {

    /**
     * The layout is inflated with a null parent, which the suppressed lint check would otherwise
     * flag.
     */
    @SuppressLint("InflateParams")
    fun showDialog(
        context: Context,
        dialogTitle: String,
        dialogSubtitle: String,
        dialogButtonText: String,
        dialogId: Int,
        dialogClickListener: ISingleButtonDialogClicked
    ) {
        val dialog = BottomSheetDialog(
            context, R.style.CustomBottomSheetDialogTheme
        )
        val dialogView: View = LayoutInflater.from(context).inflate(
            R.layout.single_button_dialog_layout, null
        )
        dialogView.findViewById<TextView>(R.id.dialog_title).text = dialogTitle
        dialogView.findViewById<TextView>(R.id.dialog_subtitle).text = dialogSubtitle
        val button = dialogView.findViewById<Button>(R.id.dialog_button)
        button.text = dialogButtonText
        button.setOnClickListener(ButtonClickHandler(dialogButtonText, dialogClickListener, dialogId, dialog))
        dialog.setContentView(dialogView)
        dialog.show()
    }

    interface ISingleButtonDialogClicked {
        fun onButtonClicked(dialogId: Int)
    }

    private class ButtonClickHandler(
        dialogButtonText: String,
        private val listener: ISingleButtonDialogClicked,
        private val dialogId: Int,
        private val dialog: BottomSheetDialog
    ) : View.OnClickListener {
        /**
         * The listener runs before dismiss and receives the id given to showDialog, so one
         * listener can tell several dialogs apart.
         */
        override fun onClick(v: View) {
            listener.onButtonClicked(dialogId)
            dialog.dismiss()
        }

    }
}
