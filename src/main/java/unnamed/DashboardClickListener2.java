/*
 * Click handler for dashboard buttons. Action 0 opens NorbeLioListActivity. Action 1 opens the
 * notifications screen and publishes the view model's current notification response as the shared
 * NotificationMainResponseModel instance. Any other value reaches throw null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel;
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.notifications.NotificationsActivity;

public final class DashboardClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DashboardClickListener2(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // The non-zero case is tested first, so action 0 is handled by the else at the end.
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent(((DashboardFragment) this.target).getContext(), NotificationsActivity.class);
                // The unread chat count travels under the chat-count extra key.
                intent.putExtra("INTENT_CHAT_COUNT_EXTRA", ((DashboardFragment) this.target).chatNumber);
                ((DashboardFragment) this.target).startActivity(intent);
                // Set right after the activity is started, from whatever value the view model's
                // notificationResponse holds at click time.
                NotificationMainResponseModel.Companion.setInstance(((DashboardFragment) this.target).getViewModel().notificationResponse.getValue());
                return;
            }
            throw null;
        } else {
            ((DashboardFragment) this.target).startActivity(new Intent(((DashboardFragment) this.target).getContext(), NorbeLioListActivity.class));
        }
    }
}
