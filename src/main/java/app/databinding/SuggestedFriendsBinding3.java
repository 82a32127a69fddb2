/*
 * Binds the suggested friends screen by passing the view model's suggestedFriends list to a
 * RecyclerView through FriendBindingKt.setSuggestedFriends. The constructor fills five slots: the
 * root and the list, plus a toolbar, a tab bar and a progress layout found by id. It then calls
 * invalidateAll, which sets bit 1. setViewModel sets bit 0, and executeBindings rebinds the list
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import rs.laguna.edenbooks.R;

public class SuggestedFriendsBinding3 extends SuggestedFriendsBinding  {

    /**
     * Slots 0 and 1, the root and the list, have no id entry and are found through their binding
     * tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.suggested_friend_list_toolbar, 2);
        viewIdMap.put(R.id.suggested_tabbar, 3);
        viewIdMap.put(R.id.suggested_progressbar_layout, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    public final androidx.recyclerview.widget.RecyclerView suggestedList;

    public SuggestedFriendsBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 and 1 plus ids 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIdMap));
    }
    private SuggestedFriendsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the toolbar, progress layout and tab bar in that order, which
        // differs from their slot order 2, 4, 3.
        super(bindingComponent, root, 0
            , (rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.suggestedList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.suggestedList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.reader.core.viewmodel.suggested.SuggestedFriendsViewModel ViewModel) {
        // Stored in the parent's viewModel field, which executeBindings reads directly.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 4, then schedules a rebind that sees bit 0.
        notifyPropertyChanged(4);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1, the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.SuggestedFriendModel> viewModelSuggestedFriends = null;
        // A single read keeps this pass on one view model even if setViewModel runs meanwhile.
        app.reader.core.viewmodel.suggested.SuggestedFriendsViewModel viewModel = this.viewModel;

        // Mask 0x3 is bit 0 or bit 1. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the list is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, a null list is passed to setSuggestedFriends.
                if (viewModel != null) {
                    // read viewModel.suggestedFriends
                    viewModelSuggestedFriends = viewModel.suggestedFriends;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The list field is read directly and not observed, so a later reassignment of
            // suggestedFriends shows only after setViewModel or invalidateAll runs again.
            app.ui.binding.FriendBindingKt.setSuggestedFriends(this.suggestedList, viewModelSuggestedFriends);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside the view model never trigger a rebind.
        return false;
    }

    // dirty flags: bit 0 = viewModel changed, bit 1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
