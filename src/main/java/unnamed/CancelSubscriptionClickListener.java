/*
 * Click handler for a cancel-premium dialog: the action code decides whether a click only closes
 * the dialog or first broadcasts a CancelSubscriptionEvent on the default EventBus and then closes
 * it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import app.dialogs.CancelPremiumDialog;
import rs.laguna.edenbooks.model.event_models.CancelSubscriptionEvent;

public final class CancelSubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CancelSubscriptionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Action 1 posts the event before it dismisses the dialog. Any code other than 0 or 1
        // reaches throw null, which raises a NullPointerException.
        int i = this.action;
        if (i == 0) {
            ((CancelPremiumDialog) this.target).dismiss();
        } else if (i == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CancelSubscriptionEvent());
            ((CancelPremiumDialog) this.target).dismiss();
        } else {
            throw null;
        }
    }
}
