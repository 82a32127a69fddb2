/*
 * Handles taps on one bestseller list item, choosing by action number and reading the book and
 * view from the held BestsellerHolder. Action 0 opens the details screen for that book's id,
 * action 1 shows an options dialog, and action 2 either warns that the book is not for sale or
 * posts an AddBookToCartEvent on the default EventBus so that a subscriber adds it to the cart.
 */
package unnamed;

import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.dialogs.BookOptionsDialog;
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout;
import app.ui.viewholders.BestsellerHolder;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.event_models.AddBookToCartEvent;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;

public final class BookItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to BestsellerHolder in every case; its itemView supplies the context for intents,
     * dialogs and toasts.
     */
    public final Object holder;

    public BookItemClickListener(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        View itemView;
        Intent i;
        switch(this.action) {
            case 0:
                itemView = ((BestsellerHolder)this.holder).itemView;
                Context context = itemView.getContext();
                i = new Intent(context, BookDetailsActivity.class);
                // The details screen receives only the book id under BOOK_ID.
                i.putExtra("BOOK_ID", ((BestsellerHolder)this.holder).getBestsellerBook().getId());
                itemView = ((BestsellerHolder)this.holder).itemView;
                itemView.getContext().startActivity(i);
                break;
            case 1:
                itemView = ((BestsellerHolder)this.holder).itemView;
                // The dialog is shown only when the item's context is non-null and implements
                // IRefreshLayout; any other host makes the tap do nothing.
                if ((itemView.getContext() != null)) {
                    itemView = ((BestsellerHolder)this.holder).itemView;
                    if ((itemView.getContext() instanceof IRefreshLayout)) {
                        itemView = ((BestsellerHolder)this.holder).itemView;
                        Context dialogContext = itemView.getContext();
                        new BookOptionsDialog(dialogContext, ((BestsellerHolder)this.holder).getBestsellerBook()).show();
                    }
                }

                break;
            case 2:
                // A price containing "-1" anywhere marks the book as not for sale, the same rule
                // the details screen uses.
                boolean notForSale = StringsKt.contains(((BestsellerHolder)this.holder).getBestsellerBook().getPrice(), "-1", false);
                if ((notForSale != false)) {
                    View holderView = ((BestsellerHolder)this.holder).itemView;
                    Context toastContext = holderView.getContext();
                    holderView = ((BestsellerHolder)this.holder).itemView;
                    Toast.makeText(toastContext, holderView.getContext().getString(R.string.book_not_available_for_sale), Toast.LENGTH_SHORT).show();
                } else {
                    // This listener does not change the cart itself; it hands the book over on the
                    // default bus.
                    EventBus.getDefault().post(new AddBookToCartEvent(((BestsellerHolder)this.holder).getBestsellerBook()));
                }
                break;
            default:
                // Reached only for an action other than 0, 1 or 2, and throws
                // NullPointerException.
                throw null;
        }
    }
}
