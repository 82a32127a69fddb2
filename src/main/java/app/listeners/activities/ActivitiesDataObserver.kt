/*
 * On each non-null value, sets activity.viewModel2 on the activity's lazily created binding again.
 * Null values are ignored, and the value itself is never read.
 */
package app.listeners.activities

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity

class ActivitiesDataObserver<T>(private val activity: ActivitiesListActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        if (t != null) {
            activity.activityBindingLazy.value.setViewModel(activity.viewModel2)
        }
    }
}
