/*
 * Routes clicks on a BookOptionsDialog's buttons to one of four actions, chosen by the action code
 * fixed at construction. Action 0 opens the recipient picker with the book id and action 1 adds
 * the book to the wishlist. Action 2 opens the first author's page, and action 3 unfollows or
 * follows that author. The target is cast to BookOptionsDialog on every click, and a code outside
 * 0–3 throws NullPointerException through throw null. The two server actions check connectivity
 * first. The request then finishes asynchronously in BookWishlistCallback or
 * UnfollowAuthorCallback, and each of these receives the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.network.api.ApiServiceFactory;
import app.dialogs.BookOptionsDialog;
import app.dialogs.BookWishlistCallback;
import app.dialogs.UnfollowAuthorCallback;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import org.greenrobot.eventbus.EventBus;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent;
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity;

public final class AuthorDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and never changes, so a button that needs another action needs
     * its own listener instance.
     */
    public final int action;
    /**
     * Held as Object and cast to BookOptionsDialog in each branch, so any other type fails with
     * ClassCastException at click time.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0: {
                BookOptionsDialog dialog = (BookOptionsDialog)this.target;
                Context context = dialog.getContext();
                Intent intent = new Intent(context, SelectRecipientActivity.class);
                // The book id goes under the plain string key "CHAT_MESSAGE_TOKEN", so renaming
                // the key breaks any reader that looks it up by this name.
                intent.putExtra("CHAT_MESSAGE_TOKEN", dialog.book.getId());
                dialog.getContext().startActivity(intent);
                ((BookOptionsDialog)this.target).dismiss();
                break;
            }
            case 1: {
                BookOptionsDialog dialog = (BookOptionsDialog)this.target;
                int bookId = dialog.book.getId();
                Context context = dialog.getContext();
                // Without a network no request is sent. Only a short toast appears, and the dialog
                // stays open.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is not dismissed here. BookWishlistCallback gets the dialog and
                    // handles the asynchronous result.
                    ApiServiceFactory.createApiService(null).addBookToWishlist(AppPreferences.getBearerAuthToken(), bookId).enqueue(new BookWishlistCallback(dialog));
                }
                break;
            }
            case 2: {
                Context context = ((BookOptionsDialog)this.target).getContext();
                Intent intent = new Intent(context, AboutAuthorActivity.class);
                // With no authors the click does nothing, and the dialog stays open.
                if (!((BookOptionsDialog)this.target).book.getAuthors().isEmpty()) {
                    // Only the first author is used even when the book lists several, and its id
                    // goes under "ABOUT_AUTHOR".
                    intent.putExtra("ABOUT_AUTHOR", ((AuthorResponseModel)((BookOptionsDialog)this.target).book.getAuthors().get(0)).getId());
                    ((BookOptionsDialog)this.target).getContext().startActivity(intent);
                    ((BookOptionsDialog)this.target).dismiss();
                }
                break;
            }
            case 3: {
                BookOptionsDialog dialog = (BookOptionsDialog)this.target;
                // isFollowing picks the direction: true sends a remove-favourite request to the
                // server, and false posts a FollowAuthorEvent on the default EventBus.
                if (dialog.isFollowing) {
                    int authorId = ((AuthorResponseModel)dialog.book.getAuthors().get(0)).getId();
                    Context context = dialog.getContext();
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show();
                    } else {
                        ApiServiceFactory.createApiService(null).removeFavoriteAuthor(AppPreferences.getBearerAuthToken(), authorId).enqueue(new UnfollowAuthorCallback(dialog));
                    }
                } else {
                    // Dismissal and onActionComplete below run even when there is no author and no
                    // event is posted.
                    if (!dialog.book.getAuthors().isEmpty()) {
                        EventBus.getDefault().post(new FollowAuthorEvent((AuthorResponseModel)((BookOptionsDialog)this.target).book.getAuthors().get(0)));
                    }

                    ((BookOptionsDialog)this.target).dismiss();
                    ((BookOptionsDialog)this.target).listener.onActionComplete();
                }
                break;
            }
            default:
                // throw null raises NullPointerException, so a bad action code fails only when the
                // button is clicked, not at construction.
                throw null;
        }
    }

    public AuthorDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
