package app.ui.callbacks

import android.view.View
import rs.laguna.edenbooks.ui.view.home.TermsConditionsActivity

/**
 * Jednostavan listener koji zatvara aktivnost.
 */
class CloseActivityClickListener(private val activity: TermsConditionsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Finishes the activity whatever view was clicked; the view is ignored.
        activity.finish()
    }
}
