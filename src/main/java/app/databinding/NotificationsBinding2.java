/*
 * Connects a NotificationsViewModel to the notifications screen by handing its chatsList and
 * notificationList to two RecyclerViews through NotificationBindingKt. Both lists are read as
 * plain fields with no observer registered. Only setViewModel (bit 0x2) and invalidateAll (bit
 * 0x4) trigger a rebind, and every rebind re-sends both lists. The local field count of 0 means
 * onFieldChange has nothing to handle and returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.NotificationBindingKt;
import app.ui.notifications.callbacks.NotificationsCallbacks;
import app.viewmodel.notifications.NotificationsViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;
import rs.laguna.edenbooks.model.network_models.NotificationModel;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabBarNotifications;

public class NotificationsBinding2 extends NotificationsBinding {
  /**
   * Gives each id-located view its slot in the bindings array. Slots 0 to 2 are absent because
   * those views are found by tag, and the constructor clears their tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.notification_toolbar, 3);
    viewIdMap.put(R.id.linear_notifications_wrapper, 4);
    viewIdMap.put(R.id.new_notification_title, 5);
    viewIdMap.put(R.id.see_all_button, 6);
    viewIdMap.put(R.id.linear_messages_wrapper, 7);
    viewIdMap.put(R.id.new_message_title, 8);
    viewIdMap.put(R.id.notification_tab_bar, 9);
    viewIdMap.put(R.id.login_progressbar_layout, 10);
  }

  public final ConstraintLayout rootLayout;

  // 0x2 = presenter set, 0x4 = full rebind
  public long mDirtyFlags = -1L;

  public NotificationsBinding2(DataBindingComponent bindingComponent, View root) {
    // The count of 11 makes room for indices 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, viewIdMap));
  }

  private NotificationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[10]
        , (RecyclerView) bindings[2]
        , (ContentLabelComponent) bindings[8]
        , (ContentLabelComponent) bindings[5]
        , (RecyclerView) bindings[1]
        , (TabBarNotifications) bindings[9]
        , (ToolbarComponent) bindings[3]
        , (AppCompatButton) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.notificationsRecycler.setTag(null);
    this.secondaryRecycler.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starting from bit 4 ensures the first executeBindings calls both adapters, with null lists
    // if setViewModel has not run yet.
    invalidateAll();
  }

  @Override
  public void setViewModel(NotificationsViewModel Presenter) {
    this.mViewModel = Presenter;
    synchronized(this) {
        // Because 0x2 falls inside the 0x6 mask, the next executeBindings reads both lists from
        // the new view model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
        // Overwrites the flags with 4, which the 0x6 mask already covers.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking the flags and zeroing them in one locked block keeps a concurrent setViewModel bit
      // for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationsViewModel presenter = mViewModel;
    // The mask is the view model bit (2) plus the full-rebind bit (4); bit 1 is never set by this
    // class.
    long presenterDirty = dirtyFlags & 0x6L;
    ArrayList<ChatsResponseModel> presenterChatsList = null;
    ArrayList<NotificationModel> presenterNotificationList;

    // A null view model leaves both lists null, and the adapters below are still called with them.
    if (presenterDirty != 0 && presenter != null) {
        presenterChatsList = presenter.chatsList;
        presenterNotificationList = presenter.notificationList;
    } else {
        presenterNotificationList = null;
    }
    if (presenterDirty != 0) {
        // The chat list feeds notificationsRecycler and the notification list feeds
        // secondaryRecycler.
        NotificationBindingKt.setChatList(this.notificationsRecycler, presenterChatsList);
        NotificationBindingKt.setNotificationList(this.secondaryRecycler, presenterNotificationList);
    }
  }

  @Override
  public void setPresenter(NotificationsCallbacks callbacks) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
