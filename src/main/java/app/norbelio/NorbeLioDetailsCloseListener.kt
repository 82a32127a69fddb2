/*
 * Finishes the details activity when the attached view is clicked, closing that screen.
 */
package app.norbelio

import android.view.View
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioDetailsActivity

class NorbeLioDetailsCloseListener(private val activity: NorbeLioDetailsActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.finish()
    }

}
