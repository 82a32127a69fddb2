/*
 * Binds the friend list screen to a FriendListViewModel. The constructor maps the inflated views
 * into an 11-slot array, hands them to FriendListBinding and calls invalidateAll. setViewModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the lock. If bit 0x1 or 0x2 was set, it reads the three lists and passes
 * each to a FriendBindingKt adapter together with a recycler. The lists are read only at bind
 * time, so later changes to them appear only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.reader.core.viewmodel.friends.FriendListViewModel;
import rs.laguna.edenbooks.R;

public class FriendListBinding2 extends FriendListBinding  {

    /**
     * Maps layout view ids to slots 4 to 10 of the bindings array; slots 0 to 3 are filled from
     * the views' binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friend_list_toolbar, 4);
        sViewsWithIds.put(R.id.friend_search_bar, 5);
        sViewsWithIds.put(R.id.empty_container, 6);
        sViewsWithIds.put(R.id.empty_image, 7);
        sViewsWithIds.put(R.id.list_container, 8);
        sViewsWithIds.put(R.id.friends_list_tabbar, 9);
        sViewsWithIds.put(R.id.friend_progressbar_layout, 10);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FriendListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indexes 0 to 10, one above the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }
    private FriendListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on its slot holding a view of exactly that type, and the argument order
        // must match the FriendListBinding constructor.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (rs.laguna.edenbooks.ui.view.components.friends_search_bar.FriendsSearchBar) bindings[5]
                , (rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Clears the binding tags on the tag-mapped views once mapping is done.
        this.friendsRecycler.setTag(null);
        this.requestsRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.suggestedRecycler.setTag(null);
        // Registers this binding on the root view so the library can find it from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Makes the first executeBindings pass push the lists, even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale, and it replaces earlier bits rather than
                // adding to them. Worked example: after the constructor the flags are 0x2, and a
                // later setViewModel makes them 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FriendListViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules a rebind rather than binding immediately.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.FriendModel> viewModelRequests = null;
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.SuggestedFriendModel> viewModelSuggestedFriends = null;
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.FriendModel> viewModelFriends = null;
        FriendListViewModel viewModel = this.viewModel;

        // 0x3 covers the view-model bit and the invalidate bit. With a null view model all three
        // lists stay null and are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.requests
                    viewModelRequests = viewModel.requests;
                    // read viewModel.suggestedFriends
                    viewModelSuggestedFriends = viewModel.suggested;
                    // read viewModel.friends
                    viewModelFriends = viewModel.friends;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.binding.FriendBindingKt.setFriendRequests(this.friendsRecycler, viewModelRequests);
            app.ui.binding.FriendBindingKt.setFriendListAdapter(this.requestsRecycler, viewModelFriends);
            app.ui.binding.FriendBindingKt.setSuggestedFriends(this.suggestedRecycler, viewModelSuggestedFriends);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed; the lists are read only when bindings run.
        return false;
    }
}
