/*
 * Binds the suggested friends screen to a SuggestedFriendsViewModel, feeding its suggestedFriends
 * list into the recycler held in mboundView1 through FriendBindingKt.setSuggestedFriends. The
 * constructor maps five slots, keeps the root and that recycler as fields of this class, and calls
 * invalidateAll. setViewModel marks bit 0x1 and requests a rebind; executeBindings runs the
 * adapter when bit 0x1 or 0x2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.reader.core.viewmodel.suggested.SuggestedFriendsViewModel;
import rs.laguna.edenbooks.R;

public class SuggestedFriendsBinding2 extends SuggestedFriendsBinding  {

    /**
     * Slots 2 to 4 are found by view id; slots 0 and 1 are not listed and come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggested_friend_list_toolbar, 2);
        sViewsWithIds.put(R.id.suggested_tabbar, 3);
        sViewsWithIds.put(R.id.suggested_progressbar_layout, 4);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public SuggestedFriendsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private SuggestedFriendsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the three id-mapped views go to SuggestedFriendsBinding; the two tag-mapped ones
        // are kept here.
        super(bindingComponent, root, 0
                , (rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler is held by this class, and executeBindings binds it directly.
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root so the library can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass binds the list even if no view model is ever set; the list is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it overwrites the flags, so the constructor leaves
                // exactly 0x2.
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
    public void setViewModel(@Nullable SuggestedFriendsViewModel ViewModel) {
        // The field is written before the flag bit is set, so the next pass sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically with respect to the setters.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<rs.laguna.edenbooks.model.network_models.SuggestedFriendModel> viewModelSuggestedFriends = null;
        SuggestedFriendsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the list null, and null is still passed to the adapter.
                if (viewModel != null) {
                    // read viewModel.suggestedFriends
                    viewModelSuggestedFriends = viewModel.suggestedFriends;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.binding.FriendBindingKt.setSuggestedFriends(this.mboundView1, viewModelSuggestedFriends);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes to suggestedFriends appear only after setViewModel or
        // invalidateAll.
        return false;
    }
}
