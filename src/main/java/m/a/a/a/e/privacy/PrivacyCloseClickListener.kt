/*
 * Closes the privacy screen when the close view is clicked.
 */
package m.a.a.a.e.privacy

import android.view.View
import rs.laguna.edenbooks.ui.view.privacy.PrivacyActivity

class PrivacyCloseClickListener(private val activity: PrivacyActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
