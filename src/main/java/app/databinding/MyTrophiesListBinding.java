package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.trophies.MyTrophiesViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

/**
 * Abstract binding for activity_my_trophies_list. Only rootLayout and trophiesList are kept; the
 * tab bar, progress bar, toolbar and empty view passed in are not stored.
 */
public abstract class MyTrophiesListBinding extends ViewDataBinding {
      public MyTrophiesViewModel mViewModel;
  public final ConstraintLayout rootLayout;
  public final RecyclerView trophiesList;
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
  public abstract void setViewModel(MyTrophiesViewModel viewModel);
  public static MyTrophiesListBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the inflated binding is of another type.
    return (MyTrophiesListBinding) ViewDataBinding.a(inflater, R.layout.activity_my_trophies_list, null, false, n2.l.f.b);
  }
}
