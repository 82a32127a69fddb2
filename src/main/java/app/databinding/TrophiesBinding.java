/*
 * Shows a view model's trophies in a RecyclerView and follows the trophies LiveData through
 * observer slot 0. Each pass of executeBindings asks the view model for its LiveData, registers
 * that LiveData in slot 0, and gives its current value to TrophyBindings.setTrophies. When the
 * LiveData changes, onFieldChange marks bit 0x1, which leads to another pass that reads the new
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.TrophyBindings;
import app.viewmodel.TrophiesViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

/**
 * Binds the trophies LiveData of TrophiesViewModel to a list. Dirty bits: 0x1 means the LiveData
 * value changed, 0x2 the view model changed, and 0x4 a full rebind. Any of them triggers the pass
 * in a().
 */
public class TrophiesBinding extends MyTrophiesListBinding {

    /**
     * Holds the views found by id: toolbar, scroll view, tabbar and progress bar, in slots 2 to 5.
     */
    public static final SparseIntArray sViewIds;

    public TrophiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewIds));
    }

    private TrophiesBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that
        // updateLiveDataRegistration(0, ...) uses and onFieldChange case 0 handles.
        super(bindingComponent, root_, 1
                , (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (TabbarComponent) bindings[4]
                , (ProgressBar) bindings[5], (ToolbarComponent) bindings[2], (ScrollView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.trophiesList.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.trophies_list_toolbar, 2);
        sViewIds.put(R.id.trophies_scroll, 3);
        sViewIds.put(R.id.profile_tabbar, 4);
        sViewIds.put(R.id.progress_bar, 5);
    }

    @Override
    public void setViewModel(TrophiesViewModel viewModel1) {
        this.mViewModel = viewModel1;
        synchronized (this) {
            // Bit 0x2 is inside the 0x7 mask, so a new view model is read and its LiveData
            // registered on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // true while bindings are waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x4 still satisfies the 0x7 mask, so the full pass runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only field id 0 counts as a change; any other id returns false and leaves the flags as they
     * are.
     */
    public final boolean onChangeTrophies(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // called when an observed field changes
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                LiveData trophies = (LiveData) object;
                return onChangeTrophies(fieldId);
        }
        return false;
    }

    // applies the view model's trophies to the list
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a LiveData change during the pass sets a
            // new 0x1 bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        TrophiesViewModel viewModel1 = mViewModel;
        // viewModel.trophies
        androidx.lifecycle.LiveData<ArrayList<TrophiesResponseModel>> viewModelTrophies = null;
        // viewModel.trophies.getValue()
        ArrayList<TrophiesResponseModel> viewModelTrophiesValue = null;

        // Example: a LiveData update gives flags 0x1, and 0x1 & 0x7 = 0x1, so the view model is
        // read again and the new value is bound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel1 != null) {
                    // read viewModel.trophies
                    viewModelTrophies = viewModel1.getTrophies();
                }
                // The registration is refreshed on every pass, so after setViewModel the LiveData
                // of the new view model is the one in slot 0.
                updateLiveDataRegistration(0, viewModelTrophies);


                // With no view model or no LiveData, the value stays null; before any value is
                // posted, getValue also returns null.
                if (viewModelTrophies != null) {
                    // read viewModel.trophies.getValue()
                    viewModelTrophiesValue = viewModelTrophies.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // setTrophies is called on every pass, including when the value is null.
                TrophyBindings.setTrophies(this.trophiesList, viewModelTrophiesValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
