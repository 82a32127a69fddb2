/*
 * Abstract binding for the trophies list screen: it keeps the root layout and the trophies
 * RecyclerView as fields, holds the view model in a public field that a subclass sets through
 * setViewModel, and offers a static inflate that builds the binding from the
 * activity_my_trophies_list layout.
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

import app.viewmodel.TrophiesViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public abstract class MyTrophiesListBinding extends ViewDataBinding {
      public TrophiesViewModel mViewModel;
  public final ConstraintLayout rootLayout;
  public final RecyclerView trophiesList;
  /**
   * The tabbar, progress bar, toolbar and empty-state scroll view are accepted but not kept.
   */
  public MyTrophiesListBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , ConstraintLayout rootLayout
      , RecyclerView trophiesList
      , TabbarComponent myTrophiesTabbar
      , ProgressBar myTrophiesPbar
      , ToolbarComponent toolbar
      , ScrollView emptyTrophiesView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.trophiesList = trophiesList;
  }
  public abstract void setViewModel(TrophiesViewModel viewModel);
  public static MyTrophiesListBinding inflate(LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must attach the returned root view
    // itself; the default DataBindingComponent from DataBindingUtil is used.
    return (MyTrophiesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_trophies_list, null, false, DataBindingUtil.getDefaultComponent());
  }
}
