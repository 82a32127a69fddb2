/*
 * Each emission, whether true, false or null, opens a new download dialog through
 * DownloadDialogHost, with the activity passed in both arguments.
 */
package app.bookdetails

import androidx.lifecycle.Observer
import app.download.DownloadDialogHost
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class PremiumFlagObserver(val activity: BookDetailsActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val premiumUser = t as Boolean?
        val dialog = DownloadDialogHost()
        dialog.show(activity, activity)
    }

}
