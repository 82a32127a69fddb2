/*
 * Binds one device list item. The device's name and type go into two text views, and taps on the
 * item's two containers are forwarded to a DeviceActionListener as open or remove. setDevice
 * raises flag 0x1, setViewModel raises 0x2 and invalidateAll raises 0x4, and executeBindings uses
 * them to decide whether to refresh the texts, install the click listeners, or both. The click
 * handler reads the current device and listener at tap time, so the listener objects are created
 * once and reused.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;

import app.generated.callback.BindingClickListener;
import app.ui.screens.devices.callbacks.DeviceActionListener;

public class DeviceItemAltBinding extends DeviceItemBinding implements BindingClickListener.Listener {

    /**
     * Only the icon (slot 5) is found by id. Slots 0 to 4 carry layout tags, and mapBindings fills
     * them from those.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 shows the device name and slot 2 the device type; executeBindings writes both.
     */
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener is built with this binding and an id, 1 for mCallback2 and 2 for mCallback3.
     * Those are the ids that onClick switches on.
     */
    public final android.view.View.OnClickListener mCallback3;

    public DeviceItemAltBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private DeviceItemAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes rootLayout and slot 4 becomes itemContainer, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // The tagged views have their tags cleared; the icon, found by id, is left alone.
        this.rootLayout.setTag(null);
        this.itemContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // The listeners are created before invalidateAll, so they exist when the first pass
        // installs them.
        mCallback3 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is the only bit that installs the click
                // listeners.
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

    @Override
    public void setDevice(rs.laguna.edenbooks.model.network_models.DeviceResponseModel Device) {
        // Stored before the flag is raised, so the pass and any later tap see this device.
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the device property changed, then schedules a
        // pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DeviceActionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Raising only 0x2 updates no view, because neither mask 0x5 nor 0x4 includes that bit.
        // The new listener takes effect because onClick reads this.viewModel at tap time.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps setter calls made during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        rs.laguna.edenbooks.model.network_models.DeviceResponseModel device = this.device;
        int deviceType = 0;

        // 0x5 is the device bit plus the full-rebind bit. setDevice alone (0x1) gives 0x1 & 0x5 =
        // 0x1 and refreshes the texts, while 0x1 & 0x4 = 0 leaves the listeners as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null device leaves the name null and the type 0, and those defaults are still
                // written to the views below.
                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                    // read device.type
                    deviceType = device.getType();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Open is on rootLayout and remove is on itemContainer.
            this.rootLayout.setOnClickListener(mCallback2);
            this.itemContainer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int type is boxed with Integer.valueOf before it is passed to setDeviceType.
            app.ui.binding.DeviceBindingKt.setNonEmptyText(this.mboundView1, deviceName);
            app.ui.binding.DeviceBindingKt.setDeviceType(this.mboundView2, Integer.valueOf(deviceType));
        }
    }
    @Override
    public final void onClick(int sourceViewId, android.view.View view) {
        // Id 1 comes from mCallback2 and opens; id 2 comes from mCallback3 and removes. Any other
        // id does nothing.
        switch(sourceViewId) {
            case 1: {
                // device
                rs.laguna.edenbooks.model.network_models.DeviceResponseModel device = this.device;
                // deviceActionListener
                DeviceActionListener deviceActionListener = this.viewModel;

                // Taps before setViewModel are ignored. The device is not checked, so onOpen
                // receives null if setDevice was never called.
                boolean viewModelNotNull = (deviceActionListener) != (null);
                if (viewModelNotNull) {


                    deviceActionListener.onOpen(device);
                }
                break;
            }
            case 2: {
                // device
                rs.laguna.edenbooks.model.network_models.DeviceResponseModel device = this.device;
                // deviceActionListener
                DeviceActionListener deviceActionListener = this.viewModel;

                boolean viewModelNotNull = (deviceActionListener) != (null);
                if (viewModelNotNull) {


                    // Same guard as the open case. onRemove receives whatever device is current at
                    // tap time.
                    deviceActionListener.onRemove(device);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
