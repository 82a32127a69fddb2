/*
 * Binds one friend search result row. The friend's username goes into a TextView, and two click
 * listeners forward taps to a FriendSearchListener. Setting the friend or the presenter marks a
 * dirty bit and requests a rebind. executeBindings then updates the text when the friend bit or
 * the full-rebind bit is set, and attaches both listeners only on a full rebind. Both listeners
 * route back into onClick with their source id, which reads the current friend and presenter at
 * tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.BindingClickListener;
import app.ui.screen.friends.search.list.FriendSearchListener;
import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel;

public class FriendSearchItemBinding2 extends FriendSearchItemBinding implements BindingClickListener.Listener {
  // 0x1 = friend set, 0x2 = presenter set, 0x4 = full rebind
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout2;
  /**
   * Row view in slot 1 that shows the username and takes the secondary click.
   */
  public final TextView mboundView1;
  // variables
  public final View.OnClickListener mCallback1;
  /**
   * Each BindingClickListener carries a source id, 1 or 2, that onClick switches on. Both are
   * created once and reused.
   */
  public final View.OnClickListener mCallback2;

  public FriendSearchItemBinding2(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so only views located by tag fill the three slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  private FriendSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is handed to the base class and read back as rootLayout, while slot 0, the root, is
    // kept as rootLayout2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2]);
    this.rootLayout.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // Bit 4 makes the first executeBindings set the text and attach both listeners.
    invalidateAll();
  }

  @Override
  public void setFriend(FriendListSearchResponseModel Friend) {
    this.mFriend = Friend;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setPresenter(FriendSearchListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // Bit 0x2 is outside both masks used in executeBindings, so a new presenter triggers a
        // rebind that changes no view. Taps still reach the new presenter because onClick reads
        // mPresenter when tapped.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FriendListSearchResponseModel friend = mFriend;
    String friendUsername = null;
    // Mask 0x5 is a friend change (1) or a full rebind (4).
    long friendDirty = dirtyFlags & 0x5L;

    // A null friend leaves friendUsername null, which clears the TextView below.
    if (friendDirty != 0 && friend != null) {
        friendUsername = friend.getUsername();
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Tapping slot 2 sends source id 2, the primary action; tapping the username sends 1, the
        // secondary action.
        this.rootLayout.setOnClickListener(mCallback2);
        this.mboundView1.setOnClickListener(mCallback1);
    }
    if (friendDirty != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, friendUsername);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        FriendListSearchResponseModel friend = mFriend;
        FriendSearchListener presenter = mPresenter;
        // Without a presenter the tap is ignored. When a presenter exists, a null friend is still
        // passed through.
        if (presenter != null) {
            presenter.onPrimaryClick(friend);
        }
        break;
      }
      case 1: {
        FriendListSearchResponseModel friend = mFriend;
        FriendSearchListener presenter = mPresenter;
        if (presenter != null) {
            presenter.onSecondaryClick(friend);
        }
        break;
      }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
