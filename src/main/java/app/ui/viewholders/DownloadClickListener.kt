/*
 * On click, posts the holder's currentProgressBook as a DownloadBookEvent on the default EventBus;
 * the book must be assigned first.
 */
package app.ui.viewholders

import android.view.View
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent

class DownloadClickListener(private val holder: BookHolder2) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(DownloadBookEvent(holder.currentProgressBook))
    }
}
