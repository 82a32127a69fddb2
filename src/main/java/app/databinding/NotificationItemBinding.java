/*
 * Declares a notification row's avatar, description and title views, plus the model and listener
 * fields that a subclass fills through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.notifications.callbacks.NotificationsCallbacks;
import rs.laguna.edenbooks.model.network_models.NotificationModel;

public abstract class NotificationItemBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * mNotification and mListener are public and non-final so subclass setters can assign them; both
   * are null until then.
   */
  public NotificationModel mNotification;

  public NotificationsCallbacks mListener;

  /**
   * Stores three of the four views; the fields are final, so the row's view references never
   * change after construction.
   */
  public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView descriptionText, TextView titleText, LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setNotification(NotificationModel notification);

  public abstract void setListener(NotificationsCallbacks listener);
}
