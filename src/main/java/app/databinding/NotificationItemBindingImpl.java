/*
 * Binds one notification to its row and routes taps on the row to a listener. The constructor maps
 * six views, creates a BindingClickListener whose calls land in onClick, and requests a first
 * bind. setNotification and setListener store their values and raise separate dirty flags.
 * executeBindings attaches the click listener only on a full bind and refreshes background, date,
 * avatar, description and title whenever the notification or full-bind flag is set. onClick reads
 * the current notification and listener at tap time, so clicks follow the latest values without a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.generated.callback.BindingClickListener;
import app.ui.binding.NotificationBindingKt;
import app.ui.notifications.callbacks.NotificationsCallbacks;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

public class NotificationItemBindingImpl extends NotificationItemBinding implements BindingClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The text container in slot 5 is the only view found by id.
        sViewsWithIds.put(R.id.text_container, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * dateText is held here rather than in the superclass and comes from slot 4.
     */
    public final TextView dateText;
    // listeners
    public final View.OnClickListener clickListener;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.avatar.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is the full-bind flag; alone it both attaches clickListener and satisfies mask 0x5 for
     * the text and image adapters.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Raises flag 0x1, which is inside mask 0x5, so a new notification refreshes every bound view
     * on the next pass.
     */
    @Override
    public void setNotification(NotificationModel notification) {
        this.mNotification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Raises flag 0x2, which neither mask 0x5 nor 0x4 includes: with only this flag set, 0x2 & 0x5
     * = 0 and executeBindings changes no view. The listener still takes effect because onClick
     * reads mListener on every tap.
     */
    @Override
    public void setListener(NotificationsCallbacks listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String notificationDate = null;
        String notificationTitle = null;
        String notificationIcon = null;
        String notificationDescription = null;
        int notificationRead = 0;
        NotificationModel notification = mNotification;

        // Reads all five values only when the notification or full-bind flag is set; with a null
        // notification they stay null and 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (notification != null) {
                    // read notification.date
                    notificationDate = notification.getDate();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.icon
                    notificationIcon = notification.getIcon();
                    // read notification.description
                    notificationDescription = notification.getDescription();
                    // read notification.read
                    notificationRead = notification.getRead();
                }
        }
        // clickListener never changes, so attaching it on the full bind is enough; later
        // notification updates leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The read value is boxed for this adapter and picks the row background; date,
            // description and title all go through setNotificationText.
            NotificationBindingKt.setNotificationBackground(this.rootLayout, Integer.valueOf(notificationRead));
            NotificationBindingKt.setNotificationText(this.dateText, notificationDate);
            NotificationBindingKt.loadNotificationAvatar(this.avatar, notificationIcon);
            NotificationBindingKt.setNotificationText(this.descriptionText, notificationDescription);
            NotificationBindingKt.setNotificationText(this.titleText, notificationTitle);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        NotificationModel notification = mNotification;
        NotificationsCallbacks listener = mListener;

        if (listener != null) {
            listener.openNotification(notification);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
