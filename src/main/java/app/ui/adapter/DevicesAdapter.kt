/*
 * Shows each DeviceResponseModel in a device_list_item_layout row. BindingListAdapter inflates the
 * row and calls bind for each position.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.DeviceItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel
import app.ui.screens.devices.callbacks.DeviceActionListener

/**
 * Rows of the signed-in user's devices; the hosting screen handles the row actions.
 */
class DevicesAdapter(context: Context, items: ArrayList<DeviceResponseModel>) :
    BindingListAdapter<DeviceResponseModel, DeviceItemBinding>(context, items, R.layout.device_list_item_layout) {

    /**
     * The action handler is set only when context implements DeviceActionListener. Any other
     * context leaves the binding's viewModel unset.
     */
    override fun bind(binding: DeviceItemBinding, item: DeviceResponseModel) {
        binding.setDevice(item)
        (context as? DeviceActionListener)?.let { binding.setViewModel(it) }
    }
}
