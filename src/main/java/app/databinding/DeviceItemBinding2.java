/*
 * Binds a device list item: the device's name and type are written into two text views, and clicks
 * on the root and inner containers reach a DeviceActionListener as onOpen or onRemove. Three dirty
 * bits drive executeBindings: 0x1 for a new device, 0x2 for a new listener and 0x4 for a full
 * rebind. Click handling resolves the device and listener when the click happens rather than when
 * they are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;

import app.generated.callback.BindingClickListener;
import app.ui.screens.devices.callbacks.DeviceActionListener;

public class DeviceItemBinding2 extends DeviceItemBinding implements BindingClickListener.Listener {

    /**
     * The icon alone has a fixed slot (5); the five tagged views fill slots 0 to 4 during
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These text views are reached only through their slots and hold the name (slot 1) and the
     * type (slot 2).
     */
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Both fields are final, so the same two listener objects serve for the binding's whole life.
     */
    public final android.view.View.OnClickListener mCallback3;

    public DeviceItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count, 6, is one more than the icon's index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private DeviceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives rootLayout (slot 3), itemContainer (slot 4) and the icon (slot
        // 5), in that order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.itemContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // mCallback3 carries id 2, which onClick routes to onRemove; mCallback2 carries id 1,
        // which goes to onOpen.
        mCallback3 = new BindingClickListener(this, 2);
        // The full-rebind bit from this call is what installs the listeners on the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, so the next pass both installs listeners and writes
                // texts.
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
        // The device field is also read by onClick, so a new device changes what later taps send
        // as well as the texts.
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the device property change to observers, then requests a pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DeviceActionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The listener change needs no view update; the pass it schedules matches neither mask.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass works from this snapshot, and flags raised from now on start a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        rs.laguna.edenbooks.model.network_models.DeviceResponseModel device = this.device;
        int deviceType = 0;

        // Entered for a new device (0x1) or a full rebind (0x4). A listener-only change (0x2)
        // gives 0x2 & 0x5 = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // Without a device the texts receive null and 0.
                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                    // read device.type
                    deviceType = device.getType();
                }
        }
        // Only the full-rebind bit passes this test: 0x1 & 0x4 and 0x2 & 0x4 are both 0.
        if ((dirtyFlags & 0x4L) != 0) {

            // These are set only once. The handler reads this.device and this.viewModel at click time, so
            // later setters need no new listeners.
            this.rootLayout.setOnClickListener(mCallback2);
            this.itemContainer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setNonEmptyText receives the name even when it is null.
            app.ui.binding.DeviceBindingKt.setNonEmptyText(this.mboundView1, deviceName);
            // The type is wrapped with Integer.valueOf for setDeviceType.
            app.ui.binding.DeviceBindingKt.setDeviceType(this.mboundView2, Integer.valueOf(deviceType));
        }
    }
    @Override
    public final void onClick(int sourceViewId, android.view.View view) {
        // The ids are the ones the two listeners were built with in the constructor.
        switch(sourceViewId) {
            case 1: {
                // device
                rs.laguna.edenbooks.model.network_models.DeviceResponseModel device = this.device;
                // deviceActionListener
                DeviceActionListener deviceActionListener = this.viewModel;

                // A null listener makes the click a no-op rather than an exception.
                boolean viewModelNotNull = (deviceActionListener) != (null);
                if (viewModelNotNull) {


                    // The device may be null here; it is passed through unchecked.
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


                    // Removal uses the same guard and passes the device current at click time.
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
