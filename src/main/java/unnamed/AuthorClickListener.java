/*
 * Opens author details from an author list row; the holder given at construction is cast to
 * AuthorHolder on every click. Branch 0 shows an AuthorDialog for the holder's current author.
 * Branch 1 starts AboutAuthorActivity with the author's id under the "ABOUT_AUTHOR" extra.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import rs.laguna.edenbooks.model.network_models.AuthorResponseModel;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;

import app.dialogs.AuthorDialog;
import app.ui.viewholders.AuthorHolder;

public final class AuthorClickListener implements View.OnClickListener {
    public final int branch;
    /**
     * Must be an AuthorHolder, since both branches cast it and read its itemView and author when
     * the click happens.
     */
    public final Object holder;

    public AuthorClickListener(int branch, Object holder) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0:
                AuthorHolder authorHoldersel = (AuthorHolder)holder;
                Context context = authorHoldersel.itemView.getContext();
                AuthorResponseModel authorResponseModel = authorHoldersel.author;
                // author is read at click time, so a rebound holder uses its current author. When
                // it is null, no dialog opens and only "author" is reported as uninitialized.
                if (authorResponseModel != null)
                    new AuthorDialog(context, authorResponseModel).show();
                else
                    Intrinsics.throwUninitializedPropertyAccessException("author");
                break;
            case 1:
                AuthorHolder authorHolderseli = (AuthorHolder)holder;
                Context context_ = authorHolderseli.itemView.getContext();
                // The intent is built before the author check, so a null author leaves it unused
                // and starts nothing.
                Intent intent = new Intent(context_, AboutAuthorActivity.class);
                AuthorResponseModel authorResponseModel_ = authorHolderseli.author;
                if (authorResponseModel_ != null) {
                    // The activity is started from the item view's context, the same context the
                    // intent was built with.
                    intent.putExtra("ABOUT_AUTHOR", authorResponseModel_.getId());
                    authorHolderseli.itemView.getContext().startActivity(intent);
                }
                else
                    Intrinsics.throwUninitializedPropertyAccessException("author");
                break;
            default:
                // Any other branch value throws a NullPointerException.
                throw null;
        }
    }
}
