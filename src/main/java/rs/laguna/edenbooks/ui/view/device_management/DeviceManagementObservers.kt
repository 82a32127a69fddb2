package rs.laguna.edenbooks.ui.view.device_management

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.DeviceListResponseModel

/** Hands the loaded devices to the binding, which fills the list. */
class DeviceListObserver(private val activity: DeviceManagementActivity) : Observer<DeviceListResponseModel?> {
    override fun onChanged(list: DeviceListResponseModel?) {
        activity.viewModel.devices.devices = list?.devices
        activity.setViewModel()
        activity.activity.executePendingBindings()
    }
}

/** Shows the progress layout while a device request runs. */
class DeviceListLoadingObserver(private val activity: DeviceManagementActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        activity.findViewById<RelativeLayout>(R.id.progressbar_layout).visibility =
            if (loading) View.VISIBLE else View.GONE
    }
}

/** Reloads the list after a device was removed. */
class DeleteResultObserver(private val activity: DeviceManagementActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        if (result != null) activity.getData()
    }
}

/** Reloads the list after a device was renamed. */
class ChangeNameResultObserver(private val activity: DeviceManagementActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        if (result != null) activity.getData()
    }
}

/** The toolbar's back icon acts as the system back. */
class BackButtonListener(private val activity: DeviceManagementActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
