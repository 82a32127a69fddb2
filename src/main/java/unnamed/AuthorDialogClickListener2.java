/*
 * Handles the buttons of an author dialog, with the kind passed at construction picking the
 * action, and closes the dialog in every valid case. Kind 0 opens AboutAuthorActivity for the
 * author's id through the dialog's context. Kind 1 posts a follow or unfollow event on the default
 * EventBus, chosen by the author's current following flag. Kind 2 posts an event asking for all
 * the author's books. The listener changes no follow state itself; it only posts events for
 * whatever subscribes on the default bus.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.dialogs.AuthorDialog;
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent;
import rs.laguna.edenbooks.model.event_models.SeeAllBooksOfAuthorEvent;
import rs.laguna.edenbooks.model.event_models.UnFollowAuthorEvent;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;

public final class AuthorDialogClickListener2 implements View.OnClickListener {
    // Selects the action: 0 = open author page, 1 = follow/unfollow, 2 = see all books
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // An unknown kind throws a NullPointerException and the dialog stays open.
                    throw null;
                }
                // Only the author's name goes into this event, not the id.
                EventBus.getDefault().post(new SeeAllBooksOfAuthorEvent(((AuthorDialog) this.host).author.getName()));
                ((AuthorDialog) this.host).dismiss();
                return;
            }
            // A following author gets UnFollowAuthorEvent and any other gets FollowAuthorEvent;
            // both carry the whole author object.
            if (((AuthorDialog) this.host).author.getFollowing()) {
                EventBus.getDefault().post(new UnFollowAuthorEvent(((AuthorDialog) this.host).author));
            } else {
                EventBus.getDefault().post(new FollowAuthorEvent(((AuthorDialog) this.host).author));
            }
            ((AuthorDialog) this.host).dismiss();
            return;
        }
        Intent intent = new Intent(((AuthorDialog) this.host).getContext(), AboutAuthorActivity.class);
        // The author id is the only data handed to AboutAuthorActivity; dismiss runs after
        // startActivity.
        intent.putExtra("ABOUT_AUTHOR", ((AuthorDialog) this.host).author.getId());
        ((AuthorDialog) this.host).getContext().startActivity(intent);
        ((AuthorDialog) this.host).dismiss();
    }

    public AuthorDialogClickListener2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
