/*
 * Fills the notification details screen from NotificationViewModel.notification. Date, title and
 * description go through NotificationBindingKt, the icon through CoverBindingKt, the thumbnail
 * through BindingAdapters, and the body is set directly. setNotification sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears them under the lock and, if either
 * is set, rewrites all six views in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.BindingAdapters;
import app.ui.binding.CoverBindingKt;
import app.ui.binding.NotificationBindingKt;
import app.viewmodel.notification.NotificationViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

public class NotificationDetailsBindingImpl extends NotificationDetailsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the back button is found by id, landing in slot 7. The constructor passes that slot
        // as the first view of the base class, which the base does not keep.
        VIEWS_WITH_IDS.put(R.id.back_button, 7);
    }

    public final ConstraintLayout rootLayout;

    public NotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots. Per the casts below, 1 is the icon, 2 the title, 3 the description, 4 the
        // date, 5 the thumbnail and 6 the body, reordered to match the base constructor's order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, VIEWS_WITH_IDS));
    }

    private NotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (CircleImageView) bindings[1], (RoundedImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.thumbImage.setTag(null);
        this.bodyText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the executeBindings mask 0x3, so on its own it triggers the full
            // refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotification(NotificationViewModel notification) {
        super.notification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 marks the model as changed; the views update on the scheduled rebind, not during
        // this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel _notification = notification;
        String date = null;
        String title = null;
        String thumb = null;
        String icon = null;
        String desc = null;
        String body = null;
        NotificationModel notificationNotification = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (_notification != null) {
                // read notification.notification
                notificationNotification = _notification.notification;
            }


            // This check sits outside the first null test because a present view model may still
            // hold a null notification. Either null case leaves all six strings null, so the pass
            // clears every text and hands null to both image loaders rather than keeping old
            // content.
            if (notificationNotification != null) {
                // read notification.notification.date
                date = notificationNotification.getDate();
                // read notification.notification.title
                title = notificationNotification.getTitle();
                // read notification.notification.thumb
                thumb = notificationNotification.getThumb();
                // read notification.notification.icon
                icon = notificationNotification.getIcon();
                // read notification.notification.description
                desc = notificationNotification.getDescription();
                // read notification.notification.body
                body = notificationNotification.getBody();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            NotificationBindingKt.setNotificationText(this.dateText, date);
            NotificationBindingKt.setNotificationText(this.titleText, title);
            CoverBindingKt.loadCoverImage(this.iconImage, icon);
            BindingAdapters.loadThumbnail(this.thumbImage, thumb);
            // the body text is cleared when there is none
            if (body != null) {
                this.bodyText.setText(body);
            } else {
                this.bodyText.setText(null);
            }
            NotificationBindingKt.setNotificationText(this.descriptionText, desc);
        }
    }

    // bit 0x1: notification changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;
}
