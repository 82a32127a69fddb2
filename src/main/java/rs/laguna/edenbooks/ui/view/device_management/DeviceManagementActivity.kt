/*
 * Screen that lists the user's devices and lets them rename or delete one. Each server call first
 * checks connectivity and shows a toast when offline. Otherwise it builds a request through
 * UiHelpers with the repository's loading flag and enqueues a callback built on the repository,
 * while onCreate registers observers on the view model's results. Intent extras can mark the
 * screen as opened because too many devices are active, and then the system back press is ignored.
 * The device that matches this phone's ANDROID_ID gets an info dialog instead of a delete
 * confirmation.
 */
package rs.laguna.edenbooks.ui.view.device_management

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.util2.UiHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import rs.laguna.edenbooks.R
import app.databinding.DeviceManagementBinding as ActivityDeviceManagementBinding
import rs.laguna.edenbooks.model.network_models.ChangeDeviceNameRequestModel
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel
import app.viewmodel.ChangeDeviceNameCallback
import app.viewmodel.DeleteDeviceCallback
import app.viewmodel.DeviceListCallback
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.ui.view.device_management.util.IDeviceManagementActivity
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.viewmodel.device_management.DeviceManagementViewModel

class DeviceManagementActivity : BaseActivity(), IDeviceManagementActivity,
    ToolbarComponent.OnToolbarRightIconClick {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate; setViewModel later
     * uses the same binding instance.
     */
    val activity: ActivityDeviceManagementBinding by lazy {
        ActivityDeviceManagementBinding.inflate(layoutInflater)
    }

    /**
     * Both fields are set only when the intent carries IS_TOO_MANY_DEVICES; otherwise they stay
     * false and 0.
     */
    private var isTooManyDeviceActive: Boolean = false
    private var deviceCount: Int = 0
    val viewModel: DeviceManagementViewModel by lazy {
        ViewModelProvider(this).get(
            DeviceManagementViewModel::class.java
        )
    }
    /**
     * Suffix for the name counter: a 7-character name shows "7/20".
     */
    private val numberCountString = "/20"
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var emptyCountState: String = "0${numberCountString}"


    /**
     * Without network no list request is made, and nothing in this class asks again later.
     */
    fun getData() {
        if (intent.hasExtra(IS_TOO_MANY_DEVICES)) {
            isTooManyDeviceActive = intent.getBooleanExtra(IS_TOO_MANY_DEVICES, false)
            deviceCount = intent.getIntExtra(DEVICE_COUNT, 0)
        }
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            UiHelpers.createRequestWithFlag(true, repository.deviceListLoading)
                .getDevices(AppPreferences.getBearerAuthToken())
                .enqueue(DeviceListCallback(repository))
        }
    }

    fun setViewModel() {
        activity.viewModel = viewModel.devices
    }

    override fun onBackPressed() {
        // Leaving is blocked while too many devices are active
        if (!isTooManyDeviceActive)
            super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag gives dark status bar icons, which suit the secondary screen
        // background color set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = applicationContext.getColor(R.color.secondaryScreenBackgroundColor)
        setContentView(activity.root)

        // The list request is enqueued before the observers below are attached; LiveData hands a
        // newly attached observer its latest value.
        getData()
        findViewById<ToolbarComponent>(R.id.device_management_toolbar).titleLabelComponent.text =
            resources.getString(R.string.device_management)

        viewModel.deviceList.observe(this, DeviceListObserver(this))
        viewModel.deviceListLoading.observe(this, DeviceListLoadingObserver(this))
        viewModel.deleteResult.observe(this, DeleteResultObserver(this))
        viewModel.changeNameResult.observe(this, ChangeNameResultObserver(this))

        findViewById<ToolbarComponent>(R.id.device_management_toolbar).backButton.setOnClickListener(
            BackButtonListener(this)
        )

        // Binds viewModel.devices to the layout's viewModel variable through the binding inflated
        // above.
        setViewModel()
    }


    /**
     * This screen has no action for the toolbar's right icon, so the click is accepted and
     * ignored.
     */
    override fun onRightIconClicked(iconId: ToolbarComponent.SecondIconId) {
    }

    @SuppressLint("HardwareIds")
    override fun deleteDevice(model: DeviceResponseModel) {
        FirebaseAnalytics.getInstance(this)
            .logEvent(
                "TAP_UREDJAJI_DELETE", null
            )
        // A mismatch means the row is another device, so the delete confirmation is shown. A match
        // means it is this device, which gets only an info dialog with a single dismiss button.
        if (Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            ) != model.deviceId
        ) {
            val dialogBuilder = AlertDialog.Builder(
                this,
                R.style.AlertDialogPopupStyle
            )
            dialogBuilder
                .setTitle(resources.getString(R.string.my_devices_delete_title))
                .setMessage(R.string.my_devices_delete_message)
                .setPositiveButton(
                    resources.getString(R.string.yes)
                ) { _, _ ->
                    val deviceId = model.id
                    val repository = viewModel.repository
                    if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                        Toast.makeText(
                            repository.application,
                            AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Deletion drives the same deviceListLoading flag as the list request, so
                        // one loading observer covers both.
                        UiHelpers.createRequestWithFlag(true, repository.deviceListLoading)
                            .deleteDevice(AppPreferences.getBearerAuthToken(), deviceId)
                            .enqueue(DeleteDeviceCallback(repository))
                    }
                }

                .setNegativeButton(resources.getString(R.string.no), DialogButtonAction.noButtonAction).show()
        } else {
            val dialogBuilder = AlertDialog.Builder(
                this,
                R.style.AlertDialogPopupStyle
            )
            dialogBuilder
                .setTitle(resources.getString(R.string.my_devices_delete_title))
                .setMessage(R.string.current_device_delete_info)
                .setPositiveButton(
                    resources.getString(R.string.error_action_title),
                    DialogButtonAction.errorButtonAction
                ).show()
        }

    }

    /**
     * Kind 0 and kind 1 both dismiss the dialog, and any other kind does nothing. The two
     * companion instances hold no state beyond kind, so every dialog shares them.
     */
    private class DialogButtonAction(private val kind: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (kind) {
                0 -> dialogInterface.dismiss()
                1 -> dialogInterface.dismiss()


            }
        }

        companion object {
            val noButtonAction = DialogButtonAction(0)
            val errorButtonAction = DialogButtonAction(1)

        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun editDevice(model: DeviceResponseModel) {
        // A new sheet is built on each call, and the field keeps the latest one so the save
        // handler below dismisses that sheet.
        bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        val bottomSheetView =
            layoutInflater.inflate(R.layout.device_management_edit_name_layout, null)
        with(bottomSheetDialog) {
            setContentView(bottomSheetView)
            show()
        }
        val nameInput = bottomSheetView.findViewById<TextView>(R.id.device_change_name_input)
        val deviceNameStringCount =
            bottomSheetView.findViewById<TextView>(R.id.device_name_string_count)
        // The counter first reads "0/20" and is then replaced with the current name's length; for
        // example, a name of "Pixel" gives "5/20".
        deviceNameStringCount.text = emptyCountState
        nameInput.text = model.name
        deviceNameStringCount.text = model.name.length.toString() + numberCountString

        nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Counts the whole current text rather than the changed characters, so the counter
                // always shows the total length.
                val length = s.toString().length
                deviceNameStringCount.text = length.toString() + numberCountString
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        val saveChangeNameButton =
            bottomSheetView.findViewById<AppCompatButton>(R.id.save_button)
        saveChangeNameButton.setOnClickListener {
            // With an empty name nothing happens and the sheet stays open. With a non-empty name
            // the sheet is dismissed whether or not the request was sent, so when offline the
            // toast shows and the typed name is discarded.
            if (nameInput.text.isNotEmpty()) {

                val deviceId = model.id
                val name = nameInput.text.toString()
                val repository = viewModel.repository
                if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                    Toast.makeText(
                        repository.application,
                        AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Sends the typed name wrapped in ChangeDeviceNameRequestModel, keyed by the
                    // device's record id.
                    UiHelpers.createRequestWithFlag(true, repository.deviceListLoading)
                        .updateDeviceName(AppPreferences.getBearerAuthToken(), deviceId, ChangeDeviceNameRequestModel(name))
                        .enqueue(ChangeDeviceNameCallback(repository))
                }
                bottomSheetDialog.dismiss()
            }

        }

    }

    /*********************  Companion   *********************/
    companion object {
        /**
         * Intent extra keys: callers put a boolean under IS_TOO_MANY_DEVICES and an int under
         * DEVICE_COUNT, and getData reads both.
         */
        const val IS_TOO_MANY_DEVICES = "IS_TOO_MANY_DEVICES"
        const val DEVICE_COUNT = "DEVICE_COUNT"


    }
}
