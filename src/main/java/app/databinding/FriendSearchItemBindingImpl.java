/*
 * Binds one friend search row. setFriend puts the username into usernameText, and two click
 * listeners pass the row's friend to the presenter: a tap on the row goes to onPrimaryClick and a
 * tap on the username goes to onSecondaryClick. Setters only set dirty bits and request a rebind,
 * and executeBindings applies them. Nothing is observed, so a later change inside the friend
 * object shows only after setFriend or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.BindingClickListener;
import app.ui.screen.friends.search.list.FriendSearchListener;
import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel;

public class FriendSearchItemBindingImpl extends FriendSearchItemBinding implements
    BindingClickListener.Listener {

  // views
  public final ConstraintLayout itemLayout;
  public final TextView usernameText;
  // listeners
  public final View.OnClickListener primaryClickListener;
  public final View.OnClickListener secondaryClickListener;
  // dirty bits: 0x1 friend, 0x2 presenter, 0x4 all
  public long dirtyFlags = -1;

  public FriendSearchItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // Passes a null id map, so all three slots come from views located by their layout tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  private FriendSearchItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    // Slot 2 becomes the inherited rootLayout, which takes the primary listener. Slot 0 becomes
    // itemLayout, which gets no listener here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2]);
    // initialize views
    this.rootLayout.setTag(null);
    this.itemLayout = (ConstraintLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.usernameText = (TextView) bindings[1];
    this.usernameText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    primaryClickListener = new BindingClickListener(this, 2);
    secondaryClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setFriend(final FriendListSearchResponseModel friend) {
    this.mFriend = friend;
    synchronized (this) {
      // Bit 0x1 refreshes the username text; the listeners already read mFriend at click time.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setPresenter(final FriendSearchListener presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      // Setting the presenter changes no view, because bit 0x2 is in no mask that executeBindings
      // tests. onClick reads mPresenter when a tap happens.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so there is never a field change to report.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final FriendListSearchResponseModel friend = this.mFriend;
    String friendUsername = null;

    // 0x5 means a friend change or a full rebind (0x1|0x4). With a null friend, the username
    // passed to setText is null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (friend != null) {
        // read friend.username
        friendUsername = friend.getUsername();
      }
    }
    // Listeners are attached only on a full rebind, which the constructor's invalidateAll
    // schedules for the first pass.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(primaryClickListener);
      this.usernameText.setOnClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.usernameText, friendUsername);
    }
  }

  @Override
  public final void onClick(final int arg, final View arg0) {
    final FriendListSearchResponseModel friend;
    final FriendSearchListener presenter;
    boolean presenterJavaLangObjectNull;
    switch (arg) {
      case 1: {
        // localize variables for thread safety
        // friend
        friend = this.mFriend;
        // presenter
        presenter = this.mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onSecondaryClick(friend);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // friend
        friend = this.mFriend;
        // presenter
        presenter = this.mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onPrimaryClick(friend);
        }
        break;
      }
    }
  }
}
