/*
 * Loads the notification settings into a list where each switch is saved with its own request as
 * it changes. A failed save is reported through the view model's notificationId and
 * notificationKey, and the matching switch is turned back. Every request first checks the network
 * through online(), which shows a toast when offline.
 */
package rs.laguna.edenbooks.ui.view.notification_center

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util2.createRequestWithFlag
import app.viewmodel.NotificationSettingsCallback
import app.viewmodel.NotificationSettingsViewModel
import app.viewmodel.SaveNotificationSettingCallback
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.NotificationSettingValueModel
import rs.laguna.edenbooks.model.network_models.NotificationSettingsModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent

/**
 * Notification settings: each setting is a switch saved as soon as it is toggled; a failed save
 * turns the switch back.
 */
class NotificationCenterActivity : BaseActivity() {

    private val viewModel by lazy { NotificationSettingsViewModel(application) }
    /**
     * Null until the first settings arrive, so a revert before then does nothing.
     */
    private var adapter: NotificationSettingsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_center)

        val toolbar = findViewById<ToolbarComponent>(R.id.notification_center_toolbar)
        toolbar.titleLabelComponent.text = getString(R.string.notifications_title)
        toolbar.backButton.setOnClickListener { finish() }

        val recycler = findViewById<RecyclerView>(R.id.notification_center_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        viewModel.notificationSettings.observe(this, Observer {
            // Each new settings value builds a new adapter from it.
            adapter = NotificationSettingsAdapter(it, this)
            recycler.adapter = adapter
        })
        viewModel.loading.observe(this, Observer {
            findViewById<View>(R.id.notification_center_progressbar_layout).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // The key is posted after the id, so both are set when it arrives.
        viewModel.notificationKey.observe(this, Observer { viewModel.notificationId.value?.let { id -> adapter?.revert(id) } })

        // When offline, no request is sent and the list stays empty after the toast.
        if (online()) {
            createRequestWithFlag(true, viewModel.loading)
                .getNotificationSettings(AppPreferences.getBearerAuthToken())
                .enqueue(NotificationSettingsCallback(viewModel))
        }
    }

    /**
     * Returns true when connected; otherwise it shows the no-internet toast and returns false, so
     * callers only need to return.
     */
    private fun online(): Boolean {
        if (NetworkUtils.isNetworkAvailable(this)) return true
        Toast.makeText(this, getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * value is the switch's new value, wrapped in NotificationSettingValueModel for the update
     * request.
     */
    fun saveSetting(setting: NotificationSettingsModel, value: Int) {
        // When offline, the switch is turned back at once, since nothing was saved.
        if (!online()) {
            adapter?.revert(setting.id)
            return
        }
        createRequestWithFlag(true, viewModel.loading)
            .updateNotificationSetting(AppPreferences.getBearerAuthToken(), setting.id, NotificationSettingValueModel(value))
            .enqueue(SaveNotificationSettingCallback(viewModel, setting.id, setting.key))
    }
}
