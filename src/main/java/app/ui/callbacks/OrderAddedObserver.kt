/*
 * Reacts to an added order by showing a short success toast in the dashboard fragment's context,
 * then asking its view model to reload order data.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.ui.view.home.DashboardFragment

class OrderAddedObserver(private val fragment: DashboardFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val mainResponse = o as OrderMainResponseModel?
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.successfully_added), Toast.LENGTH_SHORT).show()
        fragment.viewModel.reloadOrdersData()
    }
}
