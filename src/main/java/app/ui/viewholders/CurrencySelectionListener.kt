/*
 * On click, posts the holder's currency to the default EventBus as a CurrencySelectionEvent;
 * holder.currency must be assigned first.
 */
package app.ui.viewholders

import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.CurrencySelectionEvent

class CurrencySelectionListener(private val holder: CurrencyHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(CurrencySelectionEvent(holder.currency))
    }
}
