/*
 * Fills the three friend-list RecyclerViews from a FriendListViewModel. setViewModel and
 * invalidateAll only set flag bits and request a rebind. executeBindings snapshots and clears
 * those bits, then reads the view model's requests, friends and suggested lists and hands each one
 * to a FriendBindingKt adapter. Nothing is observed, so later changes to those lists reach the
 * views only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.FriendBindingKt;
import app.reader.core.viewmodel.friends.FriendListViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.FriendModel;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;
import rs.laguna.edenbooks.ui.view.components.friends_search_bar.FriendsSearchBar;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public class FriendListBindingImpl extends FriendListBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, taken from slot 0 of the mapped views.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the all-ones start value is
     * replaced by 2 in the constructor.
     */
    public long mDirtyFlags = -1L;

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

    public FriendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: ids fill slots 4 to 10, while slots 0 to 3 hold the root and the three
        // RecyclerViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private FriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields. Slot 3 becomes friendsRecycler, slot 2
        // requestsRecycler and slot 1 suggestedRecycler.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ImageView) bindings[7], (RecyclerView) bindings[3], (ToolbarComponent) bindings[4], (RelativeLayout) bindings[10], (RecyclerView) bindings[2], (FriendsSearchBar) bindings[5], (TabbarComponent) bindings[9], (LinearLayout) bindings[8], (RecyclerView) bindings[1]);
        this.friendsRecycler.setTag(null);
        this.requestsRecycler.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestedRecycler.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FriendListViewModel viewModel = this.viewModel;
        // Example: after setViewModel the flags are 1, and 1 & 3 = 1, so all three lists are read.
        long changed = dirtyFlags & 3L;
        ArrayList<FriendModel> requests = null;
        ArrayList<SuggestedFriendModel> suggested;
        ArrayList<FriendModel> friends;
        // If the view model is null, or no bit in the mask is set, all three lists stay null and
        // the adapters receive null.
        if (changed != 0L && viewModel != null) {
            friends = viewModel.friends;
            suggested = viewModel.suggested;
            requests = viewModel.requests;
        } else {
            suggested = null;
            friends = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Each list goes to the recycler shown on its line: requests into friendsRecycler,
            // friends into requestsRecycler, suggested into suggestedRecycler.
            FriendBindingKt.setFriendRequests(this.friendsRecycler, requests);
            FriendBindingKt.setFriendListAdapter(this.requestsRecycler, friends);
            FriendBindingKt.setSuggestedFriends(this.suggestedRecycler, suggested);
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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to handle.
        return false;
    }
}
