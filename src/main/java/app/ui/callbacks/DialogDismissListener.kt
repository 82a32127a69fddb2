/*
 * Stateless dialog button handler shared as a single object; any button only dismisses the dialog.
 */
package app.ui.callbacks

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
