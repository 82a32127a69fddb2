/*
 * Each checked-state change posts a PublisherSwitcherEvent with the holder's publisher and the new
 * state, whether the user or code toggled the switch.
 */
package app.ui.viewholders

import android.widget.CompoundButton
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.PublisherSwitcherEvent

class PublisherSwitcherListener(private val holder: PublisherHolder) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        EventBus.getDefault().post(PublisherSwitcherEvent(holder.publisher, isChecked))
    }
}
