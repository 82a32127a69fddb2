package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding.ViewIds;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;

/**
 * Observer for a FriendListActivity; kind picks the reaction and target must be that activity for
 * every kind.
 */
public final class FriendListObserver<T> implements Observer<Object> {
    public final int kind;
    public final Object target;

    public FriendListObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 1 and 2 act alike: refresh the list on true. Any kind outside 0–3 throws a
        // NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Boolean bool2 = (Boolean) obj;
                    Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    if (bool2.booleanValue()) {
                        FriendListActivity.viewModelOf((FriendListActivity) this.target).refresh();
                        return;
                    }
                    return;
                } else if (i == 3) {
                    Boolean bool3 = (Boolean) obj;
                    // True shows the full-screen progress overlay (VISIBLE); false removes it from
                    // layout (GONE).
                    if (bool3.booleanValue()) {
                        RelativeLayout relativeLayout = (RelativeLayout) ((FriendListActivity) this.target).findCachedViewById(ViewIds.friend_progressbar_layout);
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "friend_progressbar_layout");
                        relativeLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    RelativeLayout relativeLayout2 = (RelativeLayout) ((FriendListActivity) this.target).findCachedViewById(ViewIds.friend_progressbar_layout);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "friend_progressbar_layout");
                    relativeLayout2.setVisibility(View.GONE);
                    return;
                } else {
                    throw null;
                }
            }
            Boolean bool4 = (Boolean) obj;
            Intrinsics.checkNotNullExpressionValue(bool4, "it");
            if (bool4.booleanValue()) {
                FriendListActivity.viewModelOf((FriendListActivity) this.target).refresh();
                return;
            }
            return;
        }
        Boolean bool5 = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool5, "it");
        // A sent request shows a short toast first, then reloads the list so the new request
        // appears.
        if (bool5.booleanValue()) {
            FriendListActivity friendListActivity = (FriendListActivity) this.target;
            Toast.makeText(friendListActivity, friendListActivity.getResources().getString(R.string.success_sent_friend_request), Toast.LENGTH_SHORT).show();
            FriendListActivity.viewModelOf((FriendListActivity) this.target).refresh();
        }
    }
}
