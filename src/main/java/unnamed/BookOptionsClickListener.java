/*
 * Handles the buttons on one book row, choosing by action number and taking the book from the held
 * BookHolder. Action 0 posts a DownloadBookEvent on the default EventBus, action 1 opens an
 * options dialog, and action 2 opens the rating screen after storing the book as the shared
 * BookDetailsResponseModel instance.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialogs.BookOptionsDialog2;
import app.ui.viewholders.BookHolder;
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity;

public final class BookOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final Object holder;

    public BookOptionsClickListener(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                // The download itself is left to a subscriber of the default bus; the event
                // carries the book and false.
                EventBus.getDefault().post(new DownloadBookEvent(((BookHolder)this.holder).getBook(), false));
                break;
            case 1:
                View itemView = ((BookHolder)this.holder).itemView;
                Context context = itemView.getContext();
                new BookOptionsDialog2(context, ((BookHolder)this.holder).getBook()).show();
                break;
            case 2:
                ((BookHolder)this.holder).getRootView().getContext().startActivity(new Intent(((BookHolder)this.holder).getRootView().getContext(), BookRateActivity.class));
                BookDetailsResponseModel.Companion companion = BookDetailsResponseModel.Companion;
                companion.setInstance(companion.getInstanceFromBookResponseModel(((BookHolder)this.holder).getBook()));
                break;
            default:
                // Any action other than 0, 1 or 2 throws NullPointerException.
                throw null;
        }

    }
}
