/*
 * Reacts to Boolean LiveData values on the friend list screen, with kind choosing the reaction.
 * Kinds 0, 1 and 2 refresh the activity's view model when the value is true and ignore false, and
 * kind 0 also shows a toast that a friend request was sent. Kind 3 shows or hides the progress
 * overlay. A null value is rejected by the Kotlin null check in kinds 0 to 2 and fails on unboxing
 * in kind 3.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding.ViewIds;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;

public final class FriendListObserver<T> implements Observer<Object> {
    public final int kind;
    public final Object target;

    public FriendListObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Boolean requestDone = (Boolean) obj;
                    Intrinsics.checkNotNullExpressionValue(requestDone, "it");
                    if (requestDone.booleanValue()) {
                        FriendListActivity.viewModelOf((FriendListActivity) this.target).refresh();
                        return;
                    }
                    return;
                } else if (i == 3) {
                    Boolean progressVisible = (Boolean) obj;
                    // True makes the overlay visible; false uses GONE, so the hidden layout takes
                    // no space.
                    if (progressVisible.booleanValue()) {
                        // The null check after the lookup throws if the activity has no view with
                        // this id.
                        RelativeLayout progressLayout = (RelativeLayout) ((FriendListActivity) this.target).findCachedViewById(ViewIds.friend_progressbar_layout);
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "friend_progressbar_layout");
                        progressLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    RelativeLayout progressLayout = (RelativeLayout) ((FriendListActivity) this.target).findCachedViewById(ViewIds.friend_progressbar_layout);
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "friend_progressbar_layout");
                    progressLayout.setVisibility(View.GONE);
                    return;
                } else {
                    throw null;
                }
            }
            Boolean searching = (Boolean) obj;
            Intrinsics.checkNotNullExpressionValue(searching, "it");
            // Kind 1 behaves like kind 2: a true value triggers a refresh, false does nothing.
            if (searching.booleanValue()) {
                FriendListActivity.viewModelOf((FriendListActivity) this.target).refresh();
                return;
            }
            return;
        }
        Boolean refreshing = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(refreshing, "it");
        // The toast is shown before the refresh is requested; a false value shows nothing and does
        // not refresh.
        if (refreshing.booleanValue()) {
            FriendListActivity friendListActivity = (FriendListActivity) this.target;
            Toast.makeText(friendListActivity, friendListActivity.getResources().getString(R.string.success_sent_friend_request), Toast.LENGTH_SHORT).show();
            FriendListActivity.viewModelOf((FriendListActivity) this.target).refresh();
        }
    }
}
