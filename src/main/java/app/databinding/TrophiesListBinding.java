/*
 * Binds a trophies list screen: the view model's LiveData of trophies is registered in observer
 * slot 0, and its value is pushed into the RecyclerView through TrophyBindings.setTrophies.
 * setViewModel (bit 0x2), invalidateAll (0x4) and LiveData changes reported through onFieldChange
 * (0x1) each cause a pass. The pass reads the LiveData again, registers it again and rebinds the
 * list.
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

import app.ui.binding.TrophyBindings;
import app.viewmodel.TrophiesViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

/**
 * Shares the MyTrophiesListBinding base, which supplies rootLayout, trophiesList and the view
 * model field.
 */
public class TrophiesListBinding extends MyTrophiesListBinding {

    /**
     * Views without expressions are found by id: toolbar in slot 2, scroll view in 3, tabbar in 4
     * and progress bar in 5.
     */
    public static final SparseIntArray sViewIds;

    public TrophiesListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewIds));
    }

    private TrophiesListBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // One observer slot is reserved; the pass fills it with the view model's LiveData.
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
            // 0x2 is covered by the 0x7 mask, so the list is rebound from the new view model's
            // LiveData.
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
            // This overwrites the flags with 0x4, which on its own runs the whole pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Sets 0x1 only when the reported field id is 0; returning true tells the caller that the
     * change was taken.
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
        // Only slot 0, the trophies LiveData, is observed, so other slot ids are ignored.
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
            // The flags are cleared inside the same lock, so a LiveData update that arrives
            // mid-pass queues its own rebind.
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

        // Any of 0x1, 0x2 or 0x4 passes: for example, flags 0x2 after setViewModel give 0x2 & 0x7
        // = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel1 != null) {
                    // read viewModel.trophies
                    viewModelTrophies = viewModel1.getTrophies();
                }
                // Registering on every pass keeps slot 0 pointed at the LiveData the current view
                // model returns, which may be null.
                updateLiveDataRegistration(0, viewModelTrophies);


                // A missing view model or LiveData, or a LiveData with no value yet, gives null to
                // setTrophies.
                if (viewModelTrophies != null) {
                    // read viewModel.trophies.getValue()
                    viewModelTrophiesValue = viewModelTrophies.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The list adapter receives the value on each pass, even when the value is
                // unchanged.
                TrophyBindings.setTrophies(this.trophiesList, viewModelTrophiesValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
