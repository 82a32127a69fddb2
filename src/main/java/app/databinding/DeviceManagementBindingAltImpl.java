/*
 * Binds a device list state to the recycler view of the device management screen. The constructor
 * maps four views, clears tags on the recycler view and root, registers the binding on the root
 * and schedules a first bind. setViewModel stores the state and sets dirty flag 0x1.
 * executeBindings reads the state's devices list and passes it to DeviceBindingKt.setDevices.
 * Every read and write of the flags is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import app.ui.binding.DeviceBindingKt;
import app.viewmodels.devices.DeviceListState;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public class DeviceManagementBindingAltImpl extends DeviceManagementBinding  {

    /**
     * Slots 2 and 3, the toolbar and the progress bar layout, are found by id; slot 1 is the
     * recycler view and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.device_management_toolbar, 2);
        sViewsWithIds.put(R.id.progressbar_layout, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings returns four slots for this layout, which the private constructor unpacks.
     */
    public DeviceManagementBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private DeviceManagementBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ToolbarComponent) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        // Only the recycler view and the root get setTag(null); the id-mapped slots 2 and 3 are
        // left as they are.
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the catch-all flag 0x2, which executeBindings' mask 0x3 treats like a newly set view
     * model.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Marks flag 0x1 and notifies property id 4; a null state makes the next pass hand a null list
     * to setDevices.
     */
    @Override
    public void setViewModel(DeviceListState viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock before reading mViewModel, so a setViewModel call
     * racing this pass schedules a fresh one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<DeviceResponseModel> viewModelDevices = null;
        DeviceListState viewModel = mViewModel;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // devices are read if a state exists and setDevices still runs with null if none does.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.devices
                    viewModelDevices = viewModel.devices;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DeviceBindingKt.setDevices(this.recyclerView, viewModelDevices);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
