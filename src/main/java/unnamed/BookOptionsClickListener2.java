/*
 * Dispatches a click in a book options dialog to one action, chosen by kind: download the book,
 * offer to delete its offline copy, open its details, open the rating screen, mark it as read,
 * delete it, or pick a recipient to share it with. The target is cast to BookOptionsDialog2 for
 * every kind, so the constructor must receive that dialog. Each action reads the dialog's book and
 * context first and dismisses the dialog last, so the context is still usable while intents and
 * follow-up dialogs are built.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialogs.BookOptionsDialog2;
import app.dialogs.DeleteBookDialog;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent;
import rs.laguna.edenbooks.model.event_models.MarkBookAsReadEvent;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity;
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity;

public final class BookOptionsClickListener2 implements View.OnClickListener {
    /**
     * Selects the action onClick runs; 0 to 6 are handled, and any other value makes onClick throw
     * a NullPointerException.
     */
    public final int kind;
    /**
     * The BookOptionsDialog2 the click belongs to, cast again on each use.
     */
    public final Object target;

    public BookOptionsClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookOptionsDialog2 dialog = (BookOptionsDialog2) this.target;
                // The event goes to the default EventBus with the flag true, so whatever
                // subscribes to DownloadBookEvent handles it; the dialog itself only closes.
                EventBus.getDefault().post(new DownloadBookEvent(dialog.book, true));
                ((BookOptionsDialog2) this.target).dismiss();
                return;
            case 1:
                Context context = ((BookOptionsDialog2) this.target).getContext();
                // The confirmation's title, description and button texts come from string
                // resources, and two nulls and a trailing true are passed on, unlike the
                // two-argument DeleteBookDialog used for kind 5.
                new DeleteBookDialog(context, ((BookOptionsDialog2) this.target).book.getId(), ((BookOptionsDialog2) this.target).getContext().getString(R.string.delete_offline_popup_title), ((BookOptionsDialog2) this.target).getContext().getString(R.string.delete_offline_popup_description), ((BookOptionsDialog2) this.target).getContext().getString(R.string.delete_offline_popup_positive), ((BookOptionsDialog2) this.target).getContext().getString(R.string.delete_offline_popup_negative), null, null, true).show();
                ((BookOptionsDialog2) this.target).dismiss();
                return;
            case 2:
                Context starterContext = ((BookOptionsDialog2) this.target).getContext();
                Context detailsContext = ((BookOptionsDialog2) this.target).getContext();
                Intent intent = new Intent(detailsContext, BookDetailsActivity.class);
                // Only the book id is passed to the details screen, under the BOOK_ID extra.
                intent.putExtra("BOOK_ID", ((BookOptionsDialog2) this.target).book.getId());
                starterContext.startActivity(intent);
                ((BookOptionsDialog2) this.target).dismiss();
                return;
            case 3:
                ((BookOptionsDialog2) this.target).getContext().startActivity(new Intent(((BookOptionsDialog2) this.target).getContext(), BookRateActivity.class));
                // The rating screen gets no extras; the book is converted and stored as the shared
                // BookDetailsResponseModel instance instead. startActivity returns before the new
                // activity is created, so the instance is set by the time that screen starts.
                BookDetailsResponseModel.Companion.setInstance(BookDetailsResponseModel.Companion.getInstanceFromBookResponseModel(((BookOptionsDialog2) this.target).book));
                ((BookOptionsDialog2) this.target).dismiss();
                return;
            case 4:
                ((BookOptionsDialog2) this.target).book.setReadPercantage(100);
                EventBus.getDefault().post(new MarkBookAsReadEvent(((BookOptionsDialog2) this.target).book));
                ((BookOptionsDialog2) this.target).dismiss();
                return;
            case 5:
                Context deleteContext = ((BookOptionsDialog2) this.target).getContext();
                // Uses the two-argument DeleteBookDialog, with no custom texts.
                new DeleteBookDialog(deleteContext, ((BookOptionsDialog2) this.target).book.getId()).show();
                ((BookOptionsDialog2) this.target).dismiss();
                return;
            case 6:
                BookOptionsDialog2 optionsDialog = (BookOptionsDialog2) this.target;
                // A null target ends in a NullPointerException instead of starting the picker.
                if (optionsDialog != null) {
                    Context recipientContext = optionsDialog.getContext();
                    Intent recipientIntent = new Intent(recipientContext, SelectRecipientActivity.class);
                    // The book id goes to the recipient picker under the CHAT_MESSAGE_TOKEN extra.
                    recipientIntent.putExtra("CHAT_MESSAGE_TOKEN", optionsDialog.book.getId());
                    optionsDialog.getContext().startActivity(recipientIntent);
                    ((BookOptionsDialog2) this.target).dismiss();
                    return;
                }
                throw null;
            default:
                throw null;
        }
    }
}
