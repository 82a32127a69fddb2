/*
 * Handles two clicks on the notifications screen, with the host cast to NotificationsActivity.
 * Code 0 closes the screen, and code 1 opens the full notification list using the activity's base
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import rs.laguna.edenbooks.ui.view.allnotifications.AllNotificationsActivity;
import rs.laguna.edenbooks.ui.view.notifications.NotificationsActivity;

public final class NotificationsClickListener implements View.OnClickListener {

    private final int clickAction;
    private final Object host;

    public NotificationsClickListener(int clickAction, Object host) {
        this.clickAction = clickAction;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                ((NotificationsActivity) host).finish();
                break;
            // The notifications screen stays on the back stack, so leaving the full list returns
            // to it.
            case 1:
                ((NotificationsActivity) host).startActivity(new Intent(((NotificationsActivity) host).getBaseContext(), AllNotificationsActivity.class));
                break;
        }
    }
}
