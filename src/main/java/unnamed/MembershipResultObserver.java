/*
 * Lifecycle Observer that ends SelectMembershipActivity once its watched value emits. Both action
 * codes set the result to RESULT_OK (-1) with the activity's own intent and finish it. Action 0
 * first shows a long toast with the premium_membership_canceled string.
 */
package unnamed;

import android.widget.Toast;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.membership.SelectMembershipActivity;

public final class MembershipResultObserver<T> implements androidx.lifecycle.Observer<T> {
    public final int action;
    public final Object target;

    public MembershipResultObserver(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    // Closes the membership screen with an OK result whenever a value arrives
    @Override
    public final void onChanged(T value) {
        int i = this.action;
        if (i == 0) {
            Boolean bool = (Boolean) value;
            Toast.makeText((SelectMembershipActivity) this.target, ((SelectMembershipActivity) this.target).getString(R.string.premium_membership_canceled), Toast.LENGTH_LONG).show();
            SelectMembershipActivity selectMembershipActivity = (SelectMembershipActivity) this.target;
            // Passing getIntent() as the result data hands the caller back the intent this screen
            // was started with, along with the OK code.
            selectMembershipActivity.setResult(-1, selectMembershipActivity.getIntent());
            ((SelectMembershipActivity) this.target).finish();
        } else if (i == 1) {
            Boolean bool = (Boolean) value;
            SelectMembershipActivity selectMembershipActivity = (SelectMembershipActivity) this.target;
            selectMembershipActivity.setResult(-1, selectMembershipActivity.getIntent());
            ((SelectMembershipActivity) this.target).finish();
        } else {
            // Codes other than 0 and 1 reach throw null.
            throw null;
        }
    }
}
