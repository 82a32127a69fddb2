/*
 * Handles two click actions on the favorite-authors screen; the branch value fixed at construction
 * picks the action. Branch 0 closes the activity with finish(), and branch 1 passes the activity
 * to the static saveFavoriteAuthors.
 */
package unnamed;

import android.view.View;

import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity;

public final class AddFavAuthorsClickListener implements View.OnClickListener {
    public final int branch;
    /**
     * The activity is cast to AddFavAuthorsActivity on each click, so an owner of any other type
     * throws ClassCastException.
     */
    public final Object activity;

    public AddFavAuthorsClickListener(int branch, Object activity) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0:
                ((AddFavAuthorsActivity)activity).finish();
                break;
            case 1:
                AddFavAuthorsActivity.saveFavoriteAuthors((AddFavAuthorsActivity)activity);
                break;
            default:
                // Any other branch value throws a NullPointerException, because throw null raises
                // one.
                throw null;
        }
    }
}
