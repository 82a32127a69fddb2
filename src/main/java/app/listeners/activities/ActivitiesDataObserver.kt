package app.listeners.activities

import app.databinding.ActivitiesListBinding
import n2.q.t
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity

class ActivitiesDataObserver<T>(private val activity: ActivitiesListActivity) : t<T> {

    /**
     * A null value is ignored. Any non-null value rebinds viewModel2 to the list binding, and the
     * value itself is never read.
     */
    override fun c(t: T?) {
        if (t != null) {
            (activity.activityBindingLazy.value as ActivitiesListBinding).viewModel =
                activity.viewModel2
        }
    }
}
