package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.generated.callback.BindingClickListener;
import app.ui.binding.UserBindings;
import app.ui.screens.social.suggestions.FriendActionHandler;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

/**
 * Suggested-friend card. sourceId 2 on declineContainer declines, 3 on profileContainer opens the
 * profile, and 1 on addFriendButton accepts.
 */
public class SuggestedFriendBinding extends SuggestedFriendBindingBase implements BindingClickListener.Listener {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 6 to 9 come from this map. The array holds 10 slots; 0 to 5 are tagged views.
    viewIdMap.put(R.id.suggested_friend_top_container, 6);
    viewIdMap.put(R.id.suggest_friend_intent_title, 7);
    viewIdMap.put(R.id.suggested_image_container, 8);
    viewIdMap.put(R.id.suggested_frined_delete_button, 9);
  }

  // 0x1 = suggestedFriend set, 0x2 = listener set, 0x4 = full rebind
  public long mDirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout declineContainer;

  public final ConstraintLayout profileContainer;

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback1;

  public SuggestedFriendBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, viewIdMap));
  }

  private SuggestedFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the base constructor's parameters. Slot 9 is the delete button, 8
    // the image container and 7 the title section.
    super(bindingComponent, root, 0
        , (TitleSectionComponent) bindings[7]
        , (CircleImageView) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.declineContainer = (ConstraintLayout) bindings[4];
    this.declineContainer.setTag(null);
    this.profileContainer = (ConstraintLayout) bindings[5];
    this.profileContainer.setTag(null);
    this.profileImage.setTag(null);
    this.suggestionText.setTag(null);
    this.addFriendButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setSuggestedFriend(SuggestedFriendModel SuggestedFriend) {
    this.suggestedFriend = SuggestedFriend;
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
        // Assignment leaves only the full-rebind bit. It is inside the 0x5 mask, so the card is
        // still filled.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setListener(FriendActionHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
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
    SuggestedFriendModel suggestedFriend = this.suggestedFriend;
    // 0x5 = suggestedFriend set 0x1 | full rebind 0x4. The listener bit 0x2 is unused here because
    // clicks read the listener when they fire.
    long suggestedFriendDirty = dirtyFlags & 0x5L;
    String suggestedFriendProfileImage = null;
    String suggestedFriendSuggestedFriendsText;

    // With no model, the image URL and text are null and are passed on as null.
    if (suggestedFriendDirty != 0 && suggestedFriend != null) {
        suggestedFriendProfileImage = suggestedFriend.getProfileImage();
        suggestedFriendSuggestedFriendsText = suggestedFriend.getSuggestedFriendsText();
    } else {
        suggestedFriendSuggestedFriendsText = null;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.declineContainer.setOnClickListener(mCallback2);
        this.profileContainer.setOnClickListener(mCallback3);
        this.addFriendButton.setOnClickListener(mCallback1);
    }
    if (suggestedFriendDirty != 0) {
        UserBindings.loadProfileImage(this.profileImage, suggestedFriendProfileImage);
        UserBindings.setTextIfNotEmpty(this.suggestionText, suggestedFriendSuggestedFriendsText);
        // Receives the whole model rather than a string, so it sees null when no friend is bound.
        UserBindings.setFriendName(this.addFriendButton, suggestedFriend);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Each case does nothing when no listener is set. The current model, possibly null, is passed
    // on.
    switch(sourceId) {
      case 2: {
        SuggestedFriendModel suggestedFriend1 = this.suggestedFriend;
        FriendActionHandler listener1 = this.listener;
        if (listener1 != null) {
            listener1.declineFriend(suggestedFriend1);
        }
        break;
      }
      case 3: {
        SuggestedFriendModel suggestedFriend2 = this.suggestedFriend;
        FriendActionHandler listener2 = this.listener;
        if (listener2 != null) {
            listener2.viewProfile(suggestedFriend2);
        }
        break;
      }
      case 1: {
        SuggestedFriendModel suggestedFriend3 = this.suggestedFriend;
        FriendActionHandler listener3 = this.listener;
        if (listener3 != null) {
            listener3.acceptFriend(suggestedFriend3);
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
