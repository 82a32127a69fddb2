/*
 * Binds a user profile screen whose only data path sends the ProfileViewModel's trophies list to
 * TrophyBindings.setHorizontalTrophyList on the commentsList view. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock and rebinds the list if any bit was set. The other profile views get no data here and
 * are only located and passed to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.TrophyBindings;
import app.viewmodels.profile.ProfileViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

public class ProfileFragmentBinding extends ProfileBinding2 {
  /**
   * Fixes the slot of each view id in the 42-entry bindings array, from 2 to 41; slots 0 and 1
   * have no entry and are found through layout tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_icon, 2);
    sViewsWithIds.put(R.id.toolbar_name, 3);
    sViewsWithIds.put(R.id.wheel_icon, 4);
    sViewsWithIds.put(R.id.profile_pic, 5);
    sViewsWithIds.put(R.id.fullname, 6);
    sViewsWithIds.put(R.id.username, 7);
    sViewsWithIds.put(R.id.status_message, 8);
    sViewsWithIds.put(R.id.linear_buttons_container, 9);
    sViewsWithIds.put(R.id.profile_options_container, 10);
    sViewsWithIds.put(R.id.add_icon, 11);
    sViewsWithIds.put(R.id.margin_space, 12);
    sViewsWithIds.put(R.id.friend_component_text, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.send_friend_request_button, 15);
    sViewsWithIds.put(R.id.send_message_button, 16);
    sViewsWithIds.put(R.id.edit_icon, 17);
    sViewsWithIds.put(R.id.books_number, 18);
    sViewsWithIds.put(R.id.books_label, 19);
    sViewsWithIds.put(R.id.read_number, 20);
    sViewsWithIds.put(R.id.hours_of_reading_number, 21);
    sViewsWithIds.put(R.id.profile_my_trophies_title, 22);
    sViewsWithIds.put(R.id.friend_list_container, 23);
    sViewsWithIds.put(R.id.friend_list_title, 24);
    sViewsWithIds.put(R.id.empty_friend_list_label, 25);
    sViewsWithIds.put(R.id.user_profile_add_friend_button, 26);
    sViewsWithIds.put(R.id.friend_list__recyclerView, 27);
    sViewsWithIds.put(R.id.profile_resume_reading_title, 28);
    sViewsWithIds.put(R.id.resume_reading_recyclerView, 29);
    sViewsWithIds.put(R.id.completed_reading_title, 30);
    sViewsWithIds.put(R.id.completed_reading_recyclerView, 31);
    sViewsWithIds.put(R.id.profile_my_wish_list_title, 32);
    sViewsWithIds.put(R.id.my_wish_list_recyclerView, 33);
    sViewsWithIds.put(R.id.empty_wishlist, 34);
    sViewsWithIds.put(R.id.go_to_bookstore_button, 35);
    sViewsWithIds.put(R.id.profile_my_books_title, 36);
    sViewsWithIds.put(R.id.my_books_recyclerView, 37);
    sViewsWithIds.put(R.id.profile_my_favorites_title, 38);
    sViewsWithIds.put(R.id.my_favorites_recyclerView, 39);
    sViewsWithIds.put(R.id.profile_tabbar, 40);
    sViewsWithIds.put(R.id.profile_progressbar_layout, 41);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the starting value of -1 is
   * replaced by invalidateAll at the end of the constructor.
   */
  public long mDirtyFlags = -1L;

  public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings needs 42 entries because the highest slot in the table is 41.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sViewsWithIds));
  }
  private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these casts must match the base constructor's parameters. The null fills the
    // eighteenth position, which ProfileWithImageBinding fills with its imageView; this layout's
    // table has no entry for that id.
    super(bindingComponent, root, 0, (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (TextView) bindings[19]
        , (TitleLabelComponent) bindings[18]
        , (RecyclerView) bindings[31]
        , (TitleSectionComponent) bindings[30]
        , (View) bindings[14]
        , (ImageView) bindings[17]
        , (ContentLabelComponent) bindings[25]
        , (LinearLayout) bindings[34]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[23]
        , (RecyclerView) bindings[27]
        , (TitleSectionComponent) bindings[24]
        , (TitleLabelComponent) bindings[6]
        , (AppCompatButton) bindings[35]
        , (TitleLabelComponent) bindings[21]
        , null
        , (LinearLayout) bindings[9]
        , (Space) bindings[12]
        , (RecyclerView) bindings[37]
        , (RecyclerView) bindings[39]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[33]
        , (ConstraintLayout) bindings[0]
        , (TitleSectionComponent) bindings[36]
        , (TitleSectionComponent) bindings[38]
        , (TitleSectionComponent) bindings[22]
        , (TitleSectionComponent) bindings[32]
        , (ConstraintLayout) bindings[10]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[41]
        , (TitleSectionComponent) bindings[28]
        , (TabbarComponent) bindings[40]
        , (TitleLabelComponent) bindings[20]
        , (RecyclerView) bindings[29]
        , (AppCompatButton) bindings[15]
        , (AppCompatButton) bindings[16]
        , (ContentLabelComponent) bindings[8]
        , (TitleLabelComponent) bindings[3]
        , (AppCompatButton) bindings[26]
        , (TitleLabelComponent) bindings[7]
        , (ImageView) bindings[4]
        );
    // Clears the tags on commentsList and rootLayout once their references are stored.
    this.commentsList.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // After this the flags are 2, so the first pass calls setHorizontalTrophyList with null if no
    // view model has been set.
    invalidateAll();
  }

  @Override
  public void setViewModel(ProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 4 to listeners, then schedules a rebind; the view is not touched here.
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
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock means a setViewModel that runs after
      // this point leaves a nonzero value and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArrayList<TrophiesResponseModel> mViewModelTrophies = null;
    // read viewModel.trophies
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel != null
      boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
      if (mViewModelJavaLangObjectNull) {
        // trophies is read once per pass from the field, so later changes to that list or field
        // are not shown until setViewModel or invalidateAll marks the binding dirty again.
        mViewModelTrophies = mViewModel.trophies;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs for flags 1, 2 or 3, because 0x3 covers both bits; with flags 0 no call is made and
      // the view keeps its last list.
      TrophyBindings.setHorizontalTrophyList(this.commentsList, mViewModelTrophies);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, matching the local field count of
    // 0.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
