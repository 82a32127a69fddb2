/*
 * Declares the four views of the recipient selection screen and inflates activity_select_recipient
 * with the default binding component; the binding has no data variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;

public abstract class SelectRecipientBinding extends ViewDataBinding {
  public final RelativeLayout progressbarLayoutSelectRecipient;

  public final RecyclerView recyclerFriendsSelectRecipient;

  public final SearchBarListComponent searchSelectRecipient;

  public final ToolbarComponent toolbarSelectRecipient;

  /**
   * Each view argument goes into the field of the same name, and since the fields are final the
   * references stay fixed for the binding's lifetime.
   */
  public SelectRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout progressbarLayoutSelectRecipient, RecyclerView recyclerFriendsSelectRecipient,
      SearchBarListComponent searchSelectRecipient, ToolbarComponent toolbarSelectRecipient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbarLayoutSelectRecipient = progressbarLayoutSelectRecipient;
    this.recyclerFriendsSelectRecipient = recyclerFriendsSelectRecipient;
    this.searchSelectRecipient = searchSelectRecipient;
    this.toolbarSelectRecipient = toolbarSelectRecipient;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the caller adds the root to a
   * hierarchy; the result must be a SelectRecipientBinding or the cast throws.
   */
  public static SelectRecipientBinding inflate(LayoutInflater inflater) {
    return (SelectRecipientBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_recipient, null, false, DataBindingUtil.getDefaultComponent());
  }
}
