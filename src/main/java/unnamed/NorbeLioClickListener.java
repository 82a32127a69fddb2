/*
 * Dispatches two clicks of NorbeLioListActivity by the action code given at construction. Any code
 * other than 0 or 1 throws NullPointerException from throw null.
 */
package unnamed;

import android.view.View;

import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity;

/**
 * Action 0 shows the add-bookmark dialog and action 1 finishes the activity. The target must be a
 * NorbeLioListActivity.
 */
public final class NorbeLioClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                // showAddBookmarkDialog is static and takes the activity as its argument, not as
                // the receiver.
                NorbeLioListActivity.showAddBookmarkDialog((NorbeLioListActivity)this.target);
                break;
            case 1:
                ((NorbeLioListActivity)this.target).finish();
                break;
            default:
                throw null;
        }

    }

    public NorbeLioClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
