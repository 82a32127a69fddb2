/*
 * Opens BookDetailsActivity for one slot of a wishlist grid row and passes that book's id under
 * "BOOK_ID". Each case guards on the list size, so a click on a slot past the end of the list does
 * nothing instead of throwing. The activity is started from the holder's itemView context, and any
 * code above 2 throws NullPointerException from throw null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.viewholders.MyWishlistItemGridHolder;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;

/**
 * The target must be a MyWishlistItemGridHolder. Action n opens the details of book n, counting from 0, for
 * at most three books.
 */
public final class BookListClickListener implements View.OnClickListener {
    /**
     * The slot index, fixed at construction; it is used both as the size bound and as the list
     * index.
     */
    public final int action;
    /**
     * Cast to MyWishlistItemGridHolder on each click, so the books list is read as it is at click
     * time, not when the listener was made.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // The size test 'size() > n' is what makes get(n) below in range.
                if (((MyWishlistItemGridHolder)this.target).getBooks().size() > 0) {
                    View itemView = ((MyWishlistItemGridHolder)this.target).itemView;
                    Context context = itemView.getContext();
                    Intent intent = new Intent(context, BookDetailsActivity.class);
                    intent.putExtra("BOOK_ID", ((BookResponseModel)((MyWishlistItemGridHolder)this.target).getBooks().get(0)).getId());
                    // Reading itemView again yields the same view, because a ViewHolder's itemView
                    // does not change. The intent was already built with that view's context.
                    itemView = ((MyWishlistItemGridHolder)this.target).itemView;
                    context = itemView.getContext();
                    context.startActivity(intent);
                }
                break;
            case 1:
                if (((MyWishlistItemGridHolder)this.target).getBooks().size() > 1) {
                    View itemView = ((MyWishlistItemGridHolder)this.target).itemView;
                    Context context = itemView.getContext();
                    Intent intent = new Intent(context, BookDetailsActivity.class);
                    intent.putExtra("BOOK_ID", ((BookResponseModel)((MyWishlistItemGridHolder)this.target).getBooks().get(1)).getId());
                    itemView = ((MyWishlistItemGridHolder)this.target).itemView;
                    context = itemView.getContext();
                    context.startActivity(intent);
                }
                break;
            case 2:
                // Worked case: a row holding two books has size() 2, so the test 2 > 2 fails and
                // the third slot's click is ignored.
                if (((MyWishlistItemGridHolder)this.target).getBooks().size() > 2) {
                    View itemView = ((MyWishlistItemGridHolder)this.target).itemView;
                    Context context = itemView.getContext();
                    Intent intent = new Intent(context, BookDetailsActivity.class);
                    intent.putExtra("BOOK_ID", ((BookResponseModel)((MyWishlistItemGridHolder)this.target).getBooks().get(2)).getId());
                    itemView = ((MyWishlistItemGridHolder)this.target).itemView;
                    context = itemView.getContext();
                    context.startActivity(intent);
                }
                break;
            default:
                // Any code other than 0, 1 or 2 throws NullPointerException here.
                throw null;
        }
    }

    public BookListClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
