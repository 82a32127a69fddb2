package rs.laguna.edenbooks.ui.view.notification_center

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.NotificationSettingsModel

/**
 * One switch per notification setting (value 1 = on). values holds what the switches show; a
 * toggle is handed to the screen, which saves it.
 */
class NotificationSettingsAdapter(
    private val settings: List<NotificationSettingsModel>,
    private val activity: NotificationCenterActivity
) : RecyclerView.Adapter<NotificationSettingsAdapter.SettingViewHolder>() {

    val values = settings.map { it.value }.toMutableList()

    class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.notification_item_title)
        val switch: CompoundButton = view.findViewById(R.id.notification_item_switch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder =
        SettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_center_item, parent, false))

    override fun getItemCount(): Int = settings.size

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        // A setting's key names its title string; a key without one is shown as plain words.
        val key = settings[position].key
        val titleId = activity.resources.getIdentifier("notification_setting_$key", "string", activity.packageName)
        holder.title.text = if (titleId != 0) activity.getString(titleId) else key.replace('_', ' ')
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = values[position] == 1
        holder.switch.setOnCheckedChangeListener { _, checked ->
            values[position] = if (checked) 1 else 0
            activity.saveSetting(settings[position], values[position])
        }
    }

    /**
     * Turns the switch of a setting whose save failed back.
     */
    fun revert(settingId: String) {
        val position = settings.indexOfFirst { it.id == settingId }
        if (position < 0) return
        values[position] = 1 - values[position]
        notifyItemChanged(position)
    }
}
