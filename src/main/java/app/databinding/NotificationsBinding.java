/*
 * Declares the binding for the notifications screen, built from activity_notifications by
 * inflate(). It keeps the two RecyclerViews and a NotificationsViewModel field, and leaves
 * setViewModel and setPresenter to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.callbacks.NotificationsCallbacks;
import app.viewmodel.notifications.NotificationsViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabBarNotifications;

public abstract class NotificationsBinding extends ViewDataBinding {

  public final RecyclerView notificationsRecycler;

  public final RecyclerView secondaryRecycler;

  /**
   * Declared here for the subclass; nothing in this class assigns it.
   */
  public NotificationsViewModel mViewModel;

  public abstract void setViewModel(NotificationsViewModel viewModel);

  /**
   * Unlike the view model, no presenter field is declared here, so only an implementing subclass
   * can hold the value.
   */
  public abstract void setPresenter(NotificationsCallbacks presenter);

  /**
   * Receives ten views but keeps only notificationsRecycler and secondaryRecycler. The toolbars,
   * empty-state layout, status labels, tab bar and retry button are not stored on this class.
   */
  public NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout largeToolbars, LinearLayout largeToolbarsLeft,
      RelativeLayout notificationsEmptyState, RecyclerView notificationsRecycler,
      ContentLabelComponent notificationsStatusLabel,
      ContentLabelComponent notificationsSubstatusLabel, RecyclerView secondaryRecycler,
      TabBarNotifications tabBarNotifications, ToolbarComponent toolbarComponent,
      AppCompatButton tryAgainNotificationsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsRecycler = notificationsRecycler;
    this.secondaryRecycler = secondaryRecycler;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view. Any binding
   * component comes from DataBindingUtil.getDefaultComponent().
   */
  public static NotificationsBinding inflate(LayoutInflater inflater) {
    return (NotificationsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_notifications, null, false, DataBindingUtil.getDefaultComponent());
  }

}
