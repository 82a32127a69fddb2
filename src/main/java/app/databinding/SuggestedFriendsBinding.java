/*
 * Declares the binding type for the activity_suggested_friends layout, holding a
 * SuggestedFriendsViewModel and leaving its setter to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

import app.reader.core.viewmodel.suggested.SuggestedFriendsViewModel;

public abstract class SuggestedFriendsBinding extends ViewDataBinding {

    public SuggestedFriendsViewModel viewModel;

    /**
     * The toolbar, layout and tab bar arguments are accepted but not stored here.
     */
    public SuggestedFriendsBinding(Object bindingComponent, View root, int localFieldCount, ToolbarComponent toolbarComponent, RelativeLayout benefitsLayout, TabbarComponent tabbarComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SuggestedFriendsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component; the cast
        // assumes that layout yields this type.
        return (SuggestedFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_suggested_friends, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SuggestedFriendsViewModel viewModel);
}
