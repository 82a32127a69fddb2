/*
 * Abstract binding for the notification details screen. It keeps the date, title, icon, thumbnail,
 * body and description views in public fields and holds the bound NotificationViewModel, which
 * subclasses set through setNotification.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.notification.NotificationViewModel;
import rs.laguna.edenbooks.R;

abstract public class NotificationDetailsBinding extends ViewDataBinding {
    public NotificationViewModel notification;
    public final TextView dateText;
    public final TextView titleText;
    public final CircleImageView iconImage;
    public final RoundedImageView thumbImage;
    public final TextView bodyText;
    public final TextView descriptionText;

    /**
     * The ConstraintLayout passed first is not stored; the other six views are kept in the fields
     * above.
     */
    public NotificationDetailsBinding(Object obj, View root, int localFieldCount, ConstraintLayout notificationDetailsRoot, TextView dateText, TextView titleText, CircleImageView iconImage, RoundedImageView thumbImage, TextView bodyText, TextView descriptionText) {
        super(obj, root, localFieldCount);

        this.dateText = dateText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.bodyText = bodyText;
        this.descriptionText = descriptionText;
    }

    public static NotificationDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent or attaching, using the default binding component, and casts
        // the result to this type.
        return (NotificationDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_details, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setNotification(NotificationViewModel notification);
}
