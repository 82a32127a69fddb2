/*
 * Declares the binding type for one device row. It holds the device model and the action listener,
 * set through the abstract setters, and keeps the row root and item container as final view
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.screens.devices.callbacks.DeviceActionListener;
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
    public DeviceResponseModel device;
    public DeviceActionListener viewModel;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout itemContainer;

    public DeviceItemBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout rootLayout, ConstraintLayout itemContainer,
                                ImageView deviceIcon) {
        // Passing localFieldCount to the base sizes the table of observable fields a subclass can
        // track.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemContainer = itemContainer;
    }

    public abstract void setViewModel(DeviceActionListener viewModel);

    public abstract void setDevice(DeviceResponseModel device);
}
