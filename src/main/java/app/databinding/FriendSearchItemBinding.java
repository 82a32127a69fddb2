/*
 * Declares the row binding for a friend search result. It holds the root layout, the friend shown
 * and the FriendSearchListener that receives the row's clicks; FriendSearchItemBindingImpl
 * implements the setters.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.screen.friends.search.list.FriendSearchListener;
import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel;

public abstract class FriendSearchItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * Null until setFriend is called.
   */
  public FriendListSearchResponseModel mFriend;

  public abstract void setFriend(FriendListSearchResponseModel friend);

  public FriendSearchListener mPresenter;

  public abstract void setPresenter(FriendSearchListener presenter);

  public FriendSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
