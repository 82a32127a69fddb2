package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.binding.ViewIds;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;

/**
 * Observer for BookDetailsActivity: kind 0 receives the loading flag, 1 and 2 the result of an up-
 * or down-vote on a review, 3 and 4 the result of adding the book to or removing it from the
 * wishlist.
 */
public final class LiveDataObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        BookDetailsActivity activity = (BookDetailsActivity) this.target;
        switch (this.kind) {
            case 0:
                activity.findViewById(ViewIds.bookdetails_progressbar_layout)
                        .setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 1:
            case 2:
                // The counts shown come from the server, so the details are read again.
                if (Boolean.TRUE.equals(value)) {
                    activity.refreshBookDetails();
                }
                break;
            case 3:
            case 4:
                if (Boolean.TRUE.equals(value)) {
                    activity.isBookOnWishList = this.kind == 3;
                    ((AppCompatImageView) activity.findViewById(ViewIds.add_to_wishlist_button)).setImageDrawable(
                            ContextCompat.getDrawable(activity, this.kind == 3
                                    ? R.drawable.ico_bookdetail_addtofavorite_active
                                    : R.mipmap.ico_bookdetail_addtofavorite));
                }
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
}
