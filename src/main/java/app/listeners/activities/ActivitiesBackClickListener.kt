/*
 * Finishes the held ActivitiesListActivity on any click of the view this listener is attached to.
 */
package app.listeners.activities

import android.view.View
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity

class ActivitiesBackClickListener(private val activity: ActivitiesListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
       activity.finish()
    }
}
