/*
 * Handles two clicks on the comments list screen: kind 0 finishes the activity, kind 1 hands over
 * to its static onActionClick, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import rs.laguna.edenbooks.ui.view.comments.CommentsListActivity;

public final class CommentsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CommentsClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((CommentsListActivity) this.target).finish();
        } else if (i == 1) {
            CommentsListActivity.onActionClick((CommentsListActivity) this.target);
        } else {
            throw null;
        }
    }
}
