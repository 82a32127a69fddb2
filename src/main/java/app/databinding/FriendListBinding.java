/*
 * Declares the binding type for the activity_friend_list layout: it keeps three RecyclerViews and
 * the current FriendListViewModel, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.friends_search_bar.FriendsSearchBar;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

import app.reader.core.viewmodel.friends.FriendListViewModel;

public abstract class FriendListBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read when binding runs.
     */
    public FriendListViewModel viewModel;
    public final RecyclerView friendsRecycler;
    public final RecyclerView requestsRecycler;
    public final RecyclerView suggestedRecycler;

    /**
     * Of all the views passed in, only the three RecyclerViews are stored; the others are accepted
     * but not kept here.
     */
    public FriendListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout emptyStateView, ImageView emptyImage, RecyclerView recyclerView, ToolbarComponent toolbarComponent, RelativeLayout benefitsLayout, RecyclerView recyclerView2, FriendsSearchBar searchBar, TabbarComponent tabbarComponent, LinearLayout listContainer, RecyclerView recyclerView3) {
        super(bindingComponent, root, localFieldCount);

        this.friendsRecycler = recyclerView;
        this.requestsRecycler = recyclerView2;
        this.suggestedRecycler = recyclerView3;
    }

    public static FriendListBinding inflate(LayoutInflater inflater) {
        // Inflates the layout with no parent and without attaching it, using the default binding
        // component; the cast depends on that layout producing a FriendListBinding.
        return (FriendListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(FriendListViewModel viewModel);
}
