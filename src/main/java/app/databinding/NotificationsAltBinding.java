/*
 * Binds the notifications screen to a NotificationsViewModel by pushing its chatsList and
 * notificationList into two RecyclerViews through NotificationBindingKt adapters. The view model's
 * lists are plain fields, not LiveData, so nothing is observed. A rebind happens only when
 * setViewModel marks bit 0x2 or invalidateAll sets the full-rebind bit 0x4, and each rebind passes
 * both lists again. onFieldChange returns false because the local field count is 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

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

public class NotificationsAltBinding extends NotificationsBinding {
  /**
   * Maps view ids to slots. Slots 0 to 2 are not listed; those are the views whose tags the
   * constructor clears.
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

  public NotificationsAltBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots cover indices 0 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, viewIdMap));
  }

  private NotificationsAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // The full-rebind value 4 makes the first pass hand both lists to the adapters, as null if no
    // view model is set yet.
    invalidateAll();
  }

  @Override
  public void setViewModel(NotificationsViewModel Presenter) {
    this.mViewModel = Presenter;
    synchronized(this) {
        // Bit 0x2 lies inside the 0x6 mask used in executeBindings, so the next pass re-reads both
        // lists.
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
        // 4 replaces any earlier bits and is already inside the 0x6 mask.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock means a setViewModel during binding leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationsViewModel presenter = mViewModel;
    // 0x6 combines a view model change (2) and a full rebind (4); no method here sets bit 1.
    long presenterDirty = dirtyFlags & 0x6L;
    ArrayList<ChatsResponseModel> presenterChatsList = null;
    ArrayList<NotificationModel> presenterNotificationList;

    // With no view model, both lists stay null and are still handed to the adapters below, so the
    // recyclers receive null.
    if (presenterDirty != 0 && presenter != null) {
        presenterChatsList = presenter.chatsList;
        presenterNotificationList = presenter.notificationList;
    } else {
        presenterNotificationList = null;
    }
    if (presenterDirty != 0) {
        // chatsList goes to notificationsRecycler and notificationList goes to secondaryRecycler.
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
