/*
 * Data-binding adapters for the device list: a text setter that skips empty values, a device-type
 * label and the list itself. Null or empty input leaves the view as it was.
 */
@file:JvmName("DeviceBindingKt")

package app.ui.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DevicesAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel

@BindingAdapter("non_empty_text")
fun setNonEmptyText(view: TextView, content: String?) {
    if (content.isNullOrEmpty().not())
        view.text = content!!
}

@BindingAdapter("device_type")
fun setDeviceType(view: TextView, type: Int?) {
    if (type != null) {
        when (type) {
            // Types 1 and 2 show the mobile label; every other value, 0 included, shows the ipad
            // label.
            1, 2 -> {
                view.text = view.context.resources.getString(R.string.mobile)
            }
            else -> {
                view.text = view.context.resources.getString(R.string.ipad)
            }
        }
    }
}

@BindingAdapter("devices")
fun setDevices(recyclerView: RecyclerView, devices: ArrayList<DeviceResponseModel>?) {
    if (devices.isNullOrEmpty().not()) {
        // The layout manager is set once and reused, while a new DevicesAdapter is built on each
        // bind.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = DevicesAdapter(recyclerView.context, devices!!)
    }
}
