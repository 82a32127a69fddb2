/*
 * Binds one notification row. It fills the avatar, title, description and date through
 * NotificationBindingKt adapters and passes the read value to setNotificationBackground for the
 * root layout. A BindingClickListener with source id 1 sends clicks on the root to onClick, which
 * forwards the current notification to the NotificationsCallbacks listener. Flag bit 1 marks a new
 * notification, bit 2 a new listener and bit 4 a full invalidation. executeBindings uses mask 5
 * for the content and bit 4 alone for attaching the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.BindingClickListener;
import app.ui.binding.NotificationBindingKt;
import app.ui.notifications.callbacks.NotificationsCallbacks;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

public class NotificationItemBinding2 extends NotificationItemBinding implements BindingClickListener.Listener {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final TextView dateView;
    /**
     * Built once in the constructor and attached to the root layout on full rebinds.
     */
    public final android.view.View.OnClickListener clickListener;
    // Bit flags of the values that changed since the last binding pass
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 5);
    }

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 5 is the text container found by id, and slots 0 to 4 are the root, the
        // avatar, the two text views and the date view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed; a row changes only through its setters.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.avatar.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created after the views are mapped, and routes clicks back to this object's onClick.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setNotification(NotificationModel notification) {
        this.mNotification = notification;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setListener(NotificationsCallbacks listener) {
        this.mListener = listener;
        synchronized(this) {
            // A new listener needs no view rebind because onClick reads mListener at click time;
            // bit 2 lies outside both masks used in executeBindings.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        NotificationModel notification;
        long dirtyFlags;
        int read;
        String icon;
        String title;
        String description;
        String date;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        notification = this.mNotification;
        // Example: after setListener alone the flags are 2, and 2 & 5 = 0, so the defaults are
        // taken and no view is touched.
        if ((dirtyFlags & 5L) == 0L || notification == null) {
            // A null notification also takes this branch, giving null strings and read 0, and
            // those defaults are still passed to the adapters when bit 1 or 4 is set.
            description = null;
            title = null;
            icon = null;
            read = 0;
            date = null;
        } else {
            date = notification.getDate();
            title = notification.getTitle();
            icon = notification.getIcon();
            description = notification.getDescription();
            read = notification.getRead();
        }

        // The click listener is attached only on a full rebind
        if ((4L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((5L & dirtyFlags) != 0L) {
            NotificationBindingKt.setNotificationBackground(this.rootLayout, Integer.valueOf(read));
            NotificationBindingKt.setNotificationText(this.dateView, date);
            NotificationBindingKt.loadNotificationAvatar(this.avatar, icon);
            NotificationBindingKt.setNotificationText(this.descriptionText, description);
            NotificationBindingKt.setNotificationText(this.titleText, title);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both values are read at click time, so the latest setter calls apply without a rebind;
        // the notification may be null and is passed on as is.
        NotificationModel notification = this.mNotification;
        NotificationsCallbacks listener = this.mListener;
        boolean hasListener;
        // With no listener the click is dropped; the source id is not checked because only one
        // BindingClickListener is created.
        if (listener != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }

        if (hasListener) {
            listener.openNotification(notification);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
