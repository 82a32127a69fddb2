/*
 * Reacts to Boolean LiveData values for SuggestedFriendsActivity; the branch fixed at construction
 * picks the reaction. Branch 0 shows suggested_progressbar_layout while the value is true and
 * hides it with GONE otherwise. On true, branch 1 shows the friend-request success toast and
 * refreshes the activity's view model, and branch 2 only refreshes. A false value in branches 1
 * and 2 does nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.suggested_friends.SuggestedFriendsActivity;

import app.binding.ViewIds;

public final class SuggestedFriendsObserver<T> implements Observer<Object> {
    public final int branch;
    public final Object activity;

    public SuggestedFriendsObserver(int branch, Object activity) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (branch) {
            case 0:
                // The value is cast to Boolean, so a non-Boolean value throws ClassCastException
                // and a null one fails the check below.
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    // The layout is looked up again on every change through findCachedView and
                    // checked non-null before its visibility is set.
                    RelativeLayout suggested_progressbar_layout = (RelativeLayout) ((SuggestedFriendsActivity)activity).findCachedView(ViewIds.suggested_progressbar_layout);
                    Intrinsics.checkNotNullExpressionValue(suggested_progressbar_layout, "suggested_progressbar_layout");
                    suggested_progressbar_layout.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout suggested_progressbar_layout = (RelativeLayout) ((SuggestedFriendsActivity)activity).findCachedView(ViewIds.suggested_progressbar_layout);
                    Intrinsics.checkNotNullExpressionValue(suggested_progressbar_layout, "suggested_progressbar_layout");
                    // GONE rather than INVISIBLE, so the hidden layout takes no space.
                    suggested_progressbar_layout.setVisibility(View.GONE);
                }
                break;
            case 1:
                it = (Boolean) t;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    SuggestedFriendsActivity suggestedActivity = (SuggestedFriendsActivity) activity;
                    String successSent = suggestedActivity.getResources().getString(R.string.success_sent_friend_request);
                    Toast.makeText(suggestedActivity, successSent,Toast.LENGTH_SHORT).show();
                    // The view model is reached through the static getViewModelOf, after the toast
                    // has been shown.
                    SuggestedFriendsActivity.getViewModelOf((SuggestedFriendsActivity) activity).refresh();
                }
                break;
            case 2:
                it = (Boolean) t;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    SuggestedFriendsActivity.getViewModelOf((SuggestedFriendsActivity) activity).refresh();
                }
                break;
            default:
                // Any other branch value throws a NullPointerException.
                throw null;
        }
    }
}
