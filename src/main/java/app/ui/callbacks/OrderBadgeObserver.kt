/*
 * Keeps the order-count badge on the dashboard header's second icon in step with an
 * OrderMainResponseModel. A null response or null order leaves the badge as it was. Otherwise the
 * item count picks one of three cases: hide the badge, show the exact count, or show a capped
 * label.
 */
package app.ui.callbacks

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent
import rs.laguna.edenbooks.ui.view.home.DashboardFragment

class OrderBadgeObserver(private val fragment: DashboardFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val mainResponse = o as OrderMainResponseModel?

        if (mainResponse != null && mainResponse.order != null) {
            // Example: 0 items hides the badge circle and leaves its old number text in place.
            if (mainResponse.order.items.size == 0) {
                val test = fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view)
                test.secondIcon.findViewById<RelativeLayout>(ViewIds.badge_circle_background).visibility = View.GONE
            } else if (mainResponse.order.items.size < 10) {
                val test = fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view)
                test.secondIcon.findViewById<TextView>(ViewIds.badge_number).text = mainResponse.order.items.size.toString()
                test.secondIcon.findViewById<RelativeLayout>(ViewIds.badge_circle_background).visibility = View.VISIBLE

            } else {
                val test = fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view)
                test.secondIcon.findViewById<RelativeLayout>(ViewIds.badge_circle_background).visibility = View.VISIBLE
                // Any count of 10 or more, for example 12, displays as "9+".
                test.secondIcon.findViewById<TextView>(ViewIds.badge_number).text = "9+"
            }
        }
    }
}
