/*
 * Binds the profile layout variant that includes an extra image view. Its single data path matches
 * the other profile binding: trophies from ProfileViewModel go to
 * TrophyBindings.setHorizontalTrophyList on commentsList. Setting the view model or invalidating
 * marks mDirtyFlags and requests a rebind. executeBindings consumes those flags under the lock
 * before reading the list, and every other view is only located and handed to the base.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import app.ui.binding.TrophyBindings;
import app.viewmodels.profile.ProfileViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

public class ProfileWithImageBinding extends ProfileBinding2 {
  /**
   * The imageView id takes slot 15, so each id after it sits one slot higher than in
   * ProfileFragmentBinding, up to the progress bar layout at 42.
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
    sViewsWithIds.put(R.id.imageView, 15);
    sViewsWithIds.put(R.id.send_friend_request_button, 16);
    sViewsWithIds.put(R.id.send_message_button, 17);
    sViewsWithIds.put(R.id.edit_icon, 18);
    sViewsWithIds.put(R.id.books_number, 19);
    sViewsWithIds.put(R.id.books_label, 20);
    sViewsWithIds.put(R.id.read_number, 21);
    sViewsWithIds.put(R.id.hours_of_reading_number, 22);
    sViewsWithIds.put(R.id.profile_my_trophies_title, 23);
    sViewsWithIds.put(R.id.friend_list_container, 24);
    sViewsWithIds.put(R.id.friend_list_title, 25);
    sViewsWithIds.put(R.id.empty_friend_list_label, 26);
    sViewsWithIds.put(R.id.user_profile_add_friend_button, 27);
    sViewsWithIds.put(R.id.friend_list__recyclerView, 28);
    sViewsWithIds.put(R.id.profile_resume_reading_title, 29);
    sViewsWithIds.put(R.id.resume_reading_recyclerView, 30);
    sViewsWithIds.put(R.id.completed_reading_title, 31);
    sViewsWithIds.put(R.id.completed_reading_recyclerView, 32);
    sViewsWithIds.put(R.id.profile_my_wish_list_title, 33);
    sViewsWithIds.put(R.id.my_wish_list_recyclerView, 34);
    sViewsWithIds.put(R.id.empty_wishlist, 35);
    sViewsWithIds.put(R.id.go_to_bookstore_button, 36);
    sViewsWithIds.put(R.id.profile_my_books_title, 37);
    sViewsWithIds.put(R.id.my_books_recyclerView, 38);
    sViewsWithIds.put(R.id.profile_my_favorites_title, 39);
    sViewsWithIds.put(R.id.my_favorites_recyclerView, 40);
    sViewsWithIds.put(R.id.profile_tabbar, 41);
    sViewsWithIds.put(R.id.profile_progressbar_layout, 42);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 an invalidation; -1 reports pending work until the
   * constructor's invalidateAll sets the value to 2.
   */
  public long mDirtyFlags = -1L;

  public ProfileWithImageBinding(DataBindingComponent bindingComponent, View root) {
    // 43 entries are needed because slot 42 is the highest in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sViewsWithIds));
  }
  private ProfileWithImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must follow the base constructor. Here the eighteenth argument is the real
    // imageView from slot 15, where ProfileFragmentBinding passes null.
    super(bindingComponent, root, 0, (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (TextView) bindings[20]
        , (TitleLabelComponent) bindings[19]
        , (RecyclerView) bindings[32]
        , (TitleSectionComponent) bindings[31]
        , (View) bindings[14]
        , (ImageView) bindings[18]
        , (ContentLabelComponent) bindings[26]
        , (LinearLayout) bindings[35]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[24]
        , (RecyclerView) bindings[28]
        , (TitleSectionComponent) bindings[25]
        , (TitleLabelComponent) bindings[6]
        , (AppCompatButton) bindings[36]
        , (TitleLabelComponent) bindings[22]
        , (ImageView) bindings[15]
        , (LinearLayout) bindings[9]
        , (Space) bindings[12]
        , (RecyclerView) bindings[38]
        , (RecyclerView) bindings[40]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[34]
        , (ConstraintLayout) bindings[0]
        , (TitleSectionComponent) bindings[37]
        , (TitleSectionComponent) bindings[39]
        , (TitleSectionComponent) bindings[23]
        , (TitleSectionComponent) bindings[33]
        , (ConstraintLayout) bindings[10]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[42]
        , (TitleSectionComponent) bindings[29]
        , (TabbarComponent) bindings[41]
        , (TitleLabelComponent) bindings[21]
        , (RecyclerView) bindings[30]
        , (AppCompatButton) bindings[16]
        , (AppCompatButton) bindings[17]
        , (ContentLabelComponent) bindings[8]
        , (TitleLabelComponent) bindings[3]
        , (AppCompatButton) bindings[27]
        , (TitleLabelComponent) bindings[7]
        , (ImageView) bindings[4]
        );
    // Clears the tags on the two base fields once their references are stored.
    this.commentsList.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flags to 2, so the trophy list is bound on the first pass, as null when no view
    // model has been given.
    invalidateAll();
  }

  @Override
  public void setViewModel(ProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Synchronized because executeBindings reads and clears the same field under this lock,
    // possibly on another thread.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 4 is reported to listeners before the rebind request.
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
      dirtyFlags = mDirtyFlags;
      // Zeroing inside the same lock as the read means a flag set during the pass survives and
      // schedules the next pass.
      mDirtyFlags = 0;
    }
    ArrayList<TrophiesResponseModel> mViewModelTrophies = null;
    // read viewModel.trophies
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel != null
      boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
      if (mViewModelJavaLangObjectNull) {
        // Reads the public trophies field directly; a null view model leaves the list null.
        mViewModelTrophies = mViewModel.trophies;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, flags 2 after construction or 3 after setViewModel both pass the 0x3 test,
      // and the adapter receives the list or null each time.
      TrophyBindings.setHorizontalTrophyList(this.commentsList, mViewModelTrophies);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes inside the view model never trigger a rebind by
    // themselves.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
