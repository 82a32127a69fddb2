/*
 * Declares the abstract binding for the profile layout. The constructor receives every located
 * view, forwards the binding component, root and local field count to ViewDataBinding, and keeps
 * commentsList and rootLayout as fields. mViewModel holds the ProfileViewModel that a concrete
 * subclass stores through setViewModel, and inflate creates the layout and its binding in one
 * call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.profile.ProfileViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

public abstract class ProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nothing in this class assigns it, so it starts null.
   */
  public ProfileViewModel mViewModel;

  /**
   * Arguments are matched only by position, so a caller that swaps two views of the same type,
   * such as two RecyclerViews, still compiles but stores the wrong view.
   */
  public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCommentButton, ImageView booksbyMeButton, TextView commentErrorLabel,
      TitleLabelComponent commentsLabel, RecyclerView discussionList,
      TitleSectionComponent ddiscusionSection, View editProfileButton, ImageView followButton,
      ContentLabelComponent followersCount, LinearLayout followersLabelButton,
      TextView followersLabelText, LinearLayout followingLabelButton, RecyclerView galleryList,
      TitleSectionComponent gallerySection, TitleLabelComponent interestsLabel,
      AppCompatButton interestsLabelSeeMore, TitleLabelComponent labelPlaceholderLabel,
      ImageView placeholderImage, LinearLayout placeholdersWrapper, Space profileSpacing,
      RecyclerView quotesList, RecyclerView recentlyReadList, RecyclerView commentsList,
      RecyclerView trophyList, ConstraintLayout rootLayout,
      TitleSectionComponent simpleDiscussionSection,
      TitleSectionComponent simpleGallerySection, TitleSectionComponent simpleInterestsSection,
      TitleSectionComponent simpleTrophiesSection, ConstraintLayout profileContent,
      ImageView tabImage, RelativeLayout tabLayput, TitleSectionComponent tabSection,
      TabbarComponent profileTabbar, TitleLabelComponent trophiesLabel,
      RecyclerView trophyStatisticList, AppCompatButton trophyLabelseeMore,
      AppCompatButton trophyLevel, ContentLabelComponent userBio,
      TitleLabelComponent userBioLabel, AppCompatButton userClubButton,
      TitleLabelComponent userClubLabel, ImageView userImage) {
    // _localFieldCount sets how many observable slots the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsList = commentsList;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached; the cast
    // fails if the inflated layout's binding is not a ProfileBinding2.
    return (ProfileBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, DataBindingUtil.getDefaultComponent());
  }
}
