/*
 * Dialog button handler that opens device management, passing the too-many-devices flag and the
 * device count from the home collection response.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.content.Intent
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.ui.view.device_management.DeviceManagementActivity

/**
 * Listener za dugme unutar dijaloga.
 * Vodi korisnika na ekran za upravljanje uređajima.
 */
class DeviceManagementDialogListener(
    private val owner: DashboardObserver<*>,
    private val model: HomeCollectionResponseModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(owner.fragment.requireContext(), DeviceManagementActivity::class.java).apply {
            putExtra("IS_TOO_MANY_DEVICES", model.tooManyDevices)
            putExtra("DEVICE_COUNT", model.deviceCount)
        }
        owner.fragment.startActivity(intent)

        // The fragment's onResumeActivated flag is set to false only after the new screen has been
        // started, and the dialog is dismissed last.
        owner.fragment.onResumeActivated = false
        dialog.dismiss()
    }
}
