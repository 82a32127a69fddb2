/*
 * Declares the activities list screen's binding with its recycler view, container layout and view
 * model field, and inflates activity_activities_list; a concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ActivitiesViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public abstract class ActivitiesListBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final RecyclerView containerRecyclerView;

  /**
   * Public and non-final so a subclass can assign it; it is null until something does.
   */
  public ActivitiesViewModel mViewModel;

  /**
   * Of the seven views received, only the recycler view and the container layout are kept in
   * fields, and being final they never change afterwards.
   */
  public ActivitiesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarComponent containerToolbar, RecyclerView containerRecyclerView,
      TabbarComponent containerTabbar, ConstraintLayout containerLayout, ScrollView containerScrollView,
      ConstraintLayout constraintLayout2, ProgressBar containerProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRecyclerView = containerRecyclerView;
    this.containerLayout = containerLayout;
  }

  public abstract void setViewModel(ActivitiesViewModel viewModel);

  /**
   * Inflates with no parent and attachToParent false, so the caller places the root, and uses the
   * default binding component; the cast throws if the layout yields another binding type.
   */
  public static ActivitiesListBinding inflate(LayoutInflater inflater) {
    return (ActivitiesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_activities_list, null, false, DataBindingUtil.getDefaultComponent());
  }
}
