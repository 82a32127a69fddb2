/*
 * Fills a notification detail layout from a NotificationViewModel. setNotification stores it and
 * marks a dirty bit. executeBindings then reads the wrapped NotificationModel's date, title, icon,
 * thumbnail, body and description and pushes each into its view through binding helpers. There is
 * one bit for the notification and one for a full refresh, so every change rewrites all six views
 * together. Nothing inside the model is observed, so edits to it show only after setNotification
 * or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.BindingAdapters;
import app.ui.binding.CoverBindingKt;
import app.ui.binding.NotificationBindingKt;
import app.viewmodel.notification.NotificationViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

public class NotificationItemBinding3 extends NotificationDetailsBinding {

  /**
   * Only slot 7, found by the back_button id, is mapped here; slots 0 to 6 are located by their
   * layout tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 7);
  }

  // views
  public final ConstraintLayout rootLayout;
  // dirty bits: 0x1 notification, 0x2 all
  public long dirtyFlags = -1;

  public NotificationItemBinding3(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
  }

  private NotificationItemBinding3(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    // Hands slot 7 to the base class as a ConstraintLayout and slots 1 to 6 as the text and image
    // views. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[7],
        (TextView) bindings[4], (TextView) bindings[2],
        (CircleImageView) bindings[1],
        (RoundedImageView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[3]);
    // initialize views
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the tags used to locate these views, then tags the root with this binding.
    this.rootLayout.setTag(null);
    this.dateText.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.thumbImage.setTag(null);
    this.bodyText.setTag(null);
    this.descriptionText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the full-refresh bit so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void setNotification(final NotificationViewModel notification) {
    // notification is a field declared on NotificationDetailsBinding. notifyPropertyChanged(4)
    // reports property id 4 to listeners on this binding.
    this.notification = notification;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone is enough because the only mask used, 0x3, includes it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final NotificationViewModel notification = this.notification;
    String dateGet = null;
    String iconImageGet = null;
    String titleTextGet = null;
    String thumbImageGet = null;
    String bodyTextGet = null;
    String descriptionTextGet = null;

    // 0x3 matches either bit, so any pending change refreshes all six values.
    if ((dirtyFlags & 0x3L) != 0) {

      // read notification != null ? notification.notification : null
      final NotificationModel notificationNotification =
          notification != null ? notification.notification : null;

      // A null view model and a view model whose notification is null are treated alike here.
      if (notificationNotification != null) {
        // read notification.date
        dateGet = notificationNotification.getDate();
        // read notification.title
        titleTextGet = notificationNotification.getTitle();
        // read notification.thumb
        thumbImageGet = notificationNotification.getThumb();
        // read notification.icon
        iconImageGet = notificationNotification.getIcon();
        // read notification.description
        descriptionTextGet = notificationNotification.getDescription();
        // read notification.body
        bodyTextGet = notificationNotification.getBody();
      }
    }
    // Tests the same 0x3 mask as the read block, so the views are written only on passes that also
    // read the values.
    if ((dirtyFlags & 0x3L) != 0) {
      // These views receive null when a field is missing, and the body is cleared.
      NotificationBindingKt.setNotificationText(dateText, dateGet);
      NotificationBindingKt.setNotificationText(titleText, titleTextGet);
      // The icon goes through the cover loader, while the thumbnail goes through the general image
      // adapter; both receive the value as a String.
      CoverBindingKt.loadCoverImage(iconImage, iconImageGet);
      BindingAdapters.setImageResource(thumbImage, thumbImageGet);
      // the body text is replaced when one is present and cleared otherwise
      if (bodyTextGet != null) {
        bodyText.setText(bodyTextGet);
      } else {
        bodyText.setText(null);
      }
      NotificationBindingKt.setNotificationText(descriptionText, descriptionTextGet);
    }
  }
}
