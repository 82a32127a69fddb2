package app.profile.listener

import android.content.DialogInterface

/**
 * A stateless singleton button handler that only dismisses the dialog it is attached to.
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
