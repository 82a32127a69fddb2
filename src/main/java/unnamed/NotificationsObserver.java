/*
 * Observes Boolean LiveData for NotificationsActivity, with the kind given at construction
 * choosing the reaction. Kinds 0 and 1 behave the same way: true asks the view model to load
 * notifications, and false does nothing. Kind 2 shows the progress overlay on true and hides it on
 * false. Each branch checks the value for null first, so a null emission throws.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.binding.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import rs.laguna.edenbooks.ui.view.notifications.NotificationsActivity;

/**
 * T is declared but the observer is fixed to Object, so T plays no part.
 */
public final class NotificationsObserver<T> implements Observer<Object> {
    // Selects the reaction: 0 and 1 reload notifications, 2 toggles the progress overlay
    public final int kind;
    public final Object host;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Any kind outside 0 to 2 throws a NullPointerException.
                    throw null;
                }
                Boolean bool = (Boolean) value;
                // A null emission fails here with Kotlin's null-check exception naming it.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // The overlay view is looked up on each change; the check makes a missing view
                    // fail with an exception naming login_progressbar_layout.
                    RelativeLayout progressLayout = (RelativeLayout) ((NotificationsActivity) this.host).findCachedViewById(ViewIds.login_progressbar_layout);
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "login_progressbar_layout");
                    progressLayout.setVisibility(View.VISIBLE);
                    return;
                }
                RelativeLayout progressLayout = (RelativeLayout) ((NotificationsActivity) this.host).findCachedViewById(ViewIds.login_progressbar_layout);
                Intrinsics.checkNotNullExpressionValue(progressLayout, "login_progressbar_layout");
                // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                progressLayout.setVisibility(View.GONE);
                return;
            }
            Boolean reload = (Boolean) value;
            Intrinsics.checkNotNullExpressionValue(reload, "it");
            // Only true triggers a reload; false leaves the current notifications as they are.
            if (reload.booleanValue()) {
                NotificationsActivity.getViewModel((NotificationsActivity) this.host).loadNotifications();
                return;
            }
            return;
        }
        // Kind 0 repeats the kind 1 reaction exactly.
        Boolean reload = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(reload, "it");
        if (reload.booleanValue()) {
            NotificationsActivity.getViewModel((NotificationsActivity) this.host).loadNotifications();
        }
    }

    /**
     * The kind is not checked here, so an invalid value fails only on the first change.
     */
    public NotificationsObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
