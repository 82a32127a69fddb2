package app.download

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import retrofit2.Call
import rs.laguna.edenbooks.R
import unnamed.DialogDismissClickListener

/**
 * Dialog shown while a book is being downloaded: "cancel" stops the running download
 * (DialogDismissClickListener kind 0), "hide" only closes the dialog (kind 1).
 */
class DownloadDialogHost {

    /** The download under way (the call that getSecureDownload started), if any. */
    class DownloadTask(private val call: Call<*>) {
        fun cancel() {
            call.cancel()
        }
    }

    @JvmField
    var task: DownloadTask? = null

    @JvmField
    var dialog: Dialog? = null

    fun show(activity: Activity, owner: Activity) {
        if (owner.isFinishing) return
        task = activeCall?.let { DownloadTask(it) }
        val alert = AlertDialog.Builder(activity)
            .setTitle(R.string.download_dialog_title)
            .setMessage(R.string.download_dialog_message)
            .setPositiveButton(R.string.download_dialog_hide, null as DialogInterface.OnClickListener?)
            .setNegativeButton(R.string.download_dialog_cancel, null as DialogInterface.OnClickListener?)
            .show()
        dialog = alert
        shown = alert
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DialogDismissClickListener(1, this))
        if (task != null) {
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(DialogDismissClickListener(0, this))
        } else {
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(DialogDismissClickListener(1, this))
        }
    }

    companion object {
        /** Set by whoever starts a book download, cleared when it ends (downloadEnded). */
        @JvmStatic
        var activeCall: Call<*>? = null

        private var shown: Dialog? = null

        /** Called by whoever started a book download once it ends: its call goes and its dialog closes. */
        @JvmStatic
        fun downloadEnded() {
            activeCall = null
            shown?.dismiss()
            shown = null
        }
    }
}
