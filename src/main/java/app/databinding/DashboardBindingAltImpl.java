/*
 * Binds a HomeViewModel to the dashboard layout so the activities RecyclerView follows the view
 * model's home collection LiveData. Three dirtyFlags bits drive it: 0x1 when the observed LiveData
 * reports a change, 0x2 when setViewModel replaces the model and 0x4 from invalidateAll. Any of
 * them makes executeBindings fetch the LiveData, re-register it in observer slot 0, read its
 * current value and pass that value's activities list to ActivitiesBindingAdapters.bindActivities.
 * The other located views are only handed to AbstractDashboardBinding, with nothing bound to them
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ui.binding.ActivitiesBindingAdapters;
import app.viewmodel.HomeViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel;
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel;
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent;
import rs.laguna.edenbooks.ui.view.components.new_books_view.NewBooksComponent;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

public class DashboardBindingAltImpl extends AbstractDashboardBinding {
  /**
   * Layout ids for views found by id, each mapped to its slot in the 34-entry bindings array;
   * slots 0 to 2 are not listed because those views are located by their binding tags.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  static {
    viewIds.put(R.id.norbelio, 3);
    viewIds.put(R.id.header_view, 4);
    viewIds.put(R.id.searchbar, 5);
    viewIds.put(R.id.searchbar_clickview, 6);
    viewIds.put(R.id.banner_viewpager, 7);
    viewIds.put(R.id.tab_layout, 8);
    viewIds.put(R.id.recommended_title, 9);
    viewIds.put(R.id.recommended_recyclerView, 10);
    viewIds.put(R.id.dashboard_banner_wrapper_top, 11);
    viewIds.put(R.id.dashboard_banner_card_top, 12);
    viewIds.put(R.id.promotion_banner_top, 13);
    viewIds.put(R.id.premium_banner, 14);
    viewIds.put(R.id.bestseller_title, 15);
    viewIds.put(R.id.switcher_fiction_nonfiction, 16);
    viewIds.put(R.id.bestseller_recyclerView, 17);
    viewIds.put(R.id.resume_reading_title, 18);
    viewIds.put(R.id.resume_reading_recyclerView, 19);
    viewIds.put(R.id.featured_collection_title, 20);
    viewIds.put(R.id.featured_collection_recyclerView, 21);
    viewIds.put(R.id.dashboard_banner_wrapper_bottom, 22);
    viewIds.put(R.id.dashboard_banner_card_bottom, 23);
    viewIds.put(R.id.promotion_banner_bottom, 24);
    viewIds.put(R.id.new_books_title, 25);
    viewIds.put(R.id.new_books_view, 26);
    viewIds.put(R.id.activities_title, 27);
    viewIds.put(R.id.view_all_activities, 28);
    viewIds.put(R.id.open_all_activities_wrapper, 29);
    viewIds.put(R.id.image_wrapper, 30);
    viewIds.put(R.id.open_all_activities, 31);
    viewIds.put(R.id.view_all_text, 32);
    viewIds.put(R.id.dashboard_progressbar_layout, 33);
  }

  public DashboardBindingAltImpl(DataBindingComponent bindingComponent, View _root) {
    // The count 34 must be larger than the highest slot in viewIds, 33, or mapBindings has no room
    // for that view.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 34, viewIds));
  }
  private DashboardBindingAltImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    // Passes 1 as the local field count, reserving one observer slot, which executeBindings fills
    // with the collection LiveData; the view arguments follow the superclass constructor's
    // declared order.
    super(bindingComponent, _root, 1, (RecyclerView) _bindings[2],
          (TitleSectionComponent) _bindings[27], (ViewPager) _bindings[7],
          (RecyclerView) _bindings[17], (TitleSectionComponent) _bindings[15],
          (View) _bindings[3], (CardView) _bindings[23], (CardView) _bindings[12],
          (ConstraintLayout) _bindings[22], (ConstraintLayout) _bindings[11],
          (RelativeLayout) _bindings[33], (RecyclerView) _bindings[21],
          (TitleSectionComponent) _bindings[20], (HeaderComponent) _bindings[4],
          (ConstraintLayout) _bindings[30], (TitleSectionComponent) _bindings[25],
          (NewBooksComponent) _bindings[26], (ImageView) _bindings[31],
          (ConstraintLayout) _bindings[29], (ImageView) _bindings[14],
          (ImageView) _bindings[24], (ImageView) _bindings[13],
          (RecyclerView) _bindings[10], (TitleSectionComponent) _bindings[9],
          (RecyclerView) _bindings[19], (TitleSectionComponent) _bindings[18],
          (SearchBarListComponent) _bindings[5], (View) _bindings[6],
          (SwitcherComponent) _bindings[16], (TabLayout) _bindings[8],
          (LinearLayout) _bindings[28], (TextView) _bindings[32]);
    // invalidateAll below replaces this all-bits value with 0x4, which is still inside the 0x7
    // mask, so the first pass binds fully.
    this.dirtyFlags = -1L;
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) _bindings[1];
    this.contentLayout.setTag(null);
    // Stores this binding on the root view under the library's dataBinding tag id, which is how
    // the binding is later retrieved from its root.
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observer slot; changes reported for any other slot return false and cause
    // no rebind.
    switch (localFieldId) {
      case 0 :
        LiveData<HomeCollectionResponseModel> collection = (LiveData<HomeCollectionResponseModel>) object;
        return onChangeCollection(fieldId);
    }
    return false;
  }
  public final boolean onChangeCollection(int fieldId) {
    // Only field id 0, the id that LiveData changes are reported with, marks bit 0x1; returning
    // true lets the base class schedule the rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel viewModel) {
    // Sets the field before raising bit 0x2 so the scheduled pass reads the new model.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Snapshots and clears the bits while locked; a change arriving mid-pass sets new bits and
    // triggers its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArrayList<ActivitiesResponseModel> viewModelCollectionActivities = null;
    LiveData<HomeCollectionResponseModel> viewModelCollection = null;
    HomeViewModel viewModel = this.mViewModel;
    HomeCollectionResponseModel viewModelCollectionGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.collection
        viewModelCollection = viewModel.getHomeCollections();
      }
      // Re-registering slot 0 on each pass moves the observer to whatever LiveData the current
      // model returns; with a null model the slot is cleared, so a replaced model's LiveData no
      // longer triggers rebinds.
      updateLiveDataRegistration(0, viewModelCollection);


      if (viewModelCollection != null) {
        // read viewModel.collection.getValue()
        viewModelCollectionGetValue = viewModelCollection.getValue();
      }


      // Each step of the chain tolerates null: with no model, no LiveData or no value yet,
      // bindActivities receives null.
      if (viewModelCollectionGetValue != null) {
        // read viewModel.collection.getValue().getActivities()
        viewModelCollectionActivities = viewModelCollectionGetValue.getActivities();
      }
    }
    // Any of 0x1, 0x2 or 0x4 leads here; for example a new LiveData value sets 0x1, and 0x1 & 0x7
    // is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      ActivitiesBindingAdapters.bindActivities(this.recyclerView, viewModelCollectionActivities);
    }
  }
}
