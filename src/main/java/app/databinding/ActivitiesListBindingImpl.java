/*
 * Connects an ActivitiesViewModel to the activities list layout, so the activities LiveData ends
 * up in the layout's RecyclerView via ActivitiesBindingAdapters.setActivities. setViewModel,
 * invalidateAll and LiveData callbacks mark work by setting bits in mDirtyFlags and requesting a
 * rebind. executeBindings snapshots and resets those bits under the object's lock, registers the
 * current LiveData as observed field 0 and binds its value. Bit 1 stands for a LiveData change,
 * bit 2 for a new view model and bit 4 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import app.ui.binding.ActivitiesBindingAdapters;
import app.viewmodel.ActivitiesViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

/**
 * Extends ActivitiesListBinding, whose fields hold the views and the current view model read here.
 */
public class ActivitiesListBindingImpl extends ActivitiesListBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; the constructor's invalidateAll overwrites it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activities_list_toolbar, 2);
        sViewsWithIds.put(R.id.comments_scroll, 3);
        sViewsWithIds.put(R.id.activity_recyclerView_container, 4);
        sViewsWithIds.put(R.id.activities_tabbar, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public ActivitiesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has seven slots: ids fill slots 2 to 6, and slots 0 and 1 hold the root layout
        // and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private ActivitiesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable field, id 0, matching the registration in
        // executeBindings and the check in onFieldChange.
        super(bindingComponent, root, 1, (ToolbarComponent) bindings[2], (RecyclerView) bindings[1], (TabbarComponent) bindings[5], (ConstraintLayout) bindings[4], (ScrollView) bindings[3], (ConstraintLayout) bindings[0], (ProgressBar) bindings[6]);
        this.containerRecyclerView.setTag(null);
        this.containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first binding pass with only bit 4 set.
        invalidateAll();
    }

    @Override
    public void setViewModel(ActivitiesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onChangeData(int fieldId) {
        // Field id 0 marks the LiveData itself as changed; other ids are ignored and return false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Returning true is what makes the base class schedule a rebind for this change.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 4, which each mask test in executeBindings accepts.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        return this.onChangeData(fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting inside the lock means no bit set by another thread is lost: it lands after
            // the reset and causes another pass.
            this.mDirtyFlags = 0L;
        }

        ActivitiesViewModel viewModel = this.mViewModel;
        // Example: a LiveData change alone leaves flags 1, and 1 & 7 = 1, so the current value is
        // read again.
        long changed = dirtyFlags & 7L;
        ArrayList list = null;
        if (changed != 0L) {
            LiveData<ArrayList<ActivitiesResponseModel>> data;
            if (viewModel != null) {
                // With no view model, data is null, and registering null leaves field 0 without
                // any LiveData to watch.
                data = viewModel.getActivities();
            } else {
                data = null;
            }

            // Observe the live data so later changes trigger a rebind
            this.updateLiveDataRegistration(0, data);
            if (data != null) {
                // getValue can return null before any value is posted, and null is then passed on
                // to the adapter.
                list = data.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            ActivitiesBindingAdapters.setActivities(this.containerRecyclerView, list);
        }

    }
}
