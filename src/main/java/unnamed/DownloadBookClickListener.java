/*
 * Click handler for a grid holder of books. Action 0, 1 or 2 posts a DownloadBookEvent on the
 * default EventBus for the holder's book at that same index, and does nothing when the holder's
 * list is too short.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import app.ui.viewholders.MyBookGridHolder;
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;

public final class DownloadBookClickListener implements View.OnClickListener {
    // Index of the book in the holder that this listener downloads
    public final int action;
    public final Object target;

    public DownloadBookClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // The size check guards the get. With two books, action 2 sees size 2, which
                    // is not greater than 2, so no event is posted and no
                    // IndexOutOfBoundsException occurs.
                    if (((MyBookGridHolder) this.target).getBooks().size() > 2) {
                        EventBus bus = EventBus.getDefault();
                        Object book = ((MyBookGridHolder) this.target).getBooks().get(2);
                        bus.post(new DownloadBookEvent((BookResponseModel) book));
                    }
                    return;
                }
                // Codes outside 0 to 2 reach throw null.
                throw null;
            } else if (((MyBookGridHolder) this.target).getBooks().size() > 1) {
                EventBus bus = EventBus.getDefault();
                Object book = ((MyBookGridHolder) this.target).getBooks().get(1);
                bus.post(new DownloadBookEvent((BookResponseModel) book));
            }
        } else if (((MyBookGridHolder) this.target).getBooks().size() > 0) {
            EventBus bus = EventBus.getDefault();
            Object book = ((MyBookGridHolder) this.target).getBooks().get(0);
            bus.post(new DownloadBookEvent((BookResponseModel) book));
        }
    }
}
