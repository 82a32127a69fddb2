/*
 * Declares the user profile screen's views as public final fields and inflates
 * fragment_user_profile into a binding of this type. The constructor copies its view arguments
 * into the fields by position, after which no view reference changes. The view model field starts
 * null and is left for a concrete subclass to set; inflate returns whichever concrete binding the
 * library creates for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.profile.ProfileViewModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

/**
 * Base for the user profile screen. It holds the header, section titles, lists and buttons, plus
 * the ProfileViewModel that subclasses bind through setViewModel.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
  /**
   * Public and non-final, unlike the view fields, so it can be replaced on each model change; it
   * is null until assigned.
   */
  public ProfileViewModel mViewModel;

  public final ImageView backgroundImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TitleLabelComponent friendsTitle;

  /**
   * badgesList, booksList, friendsList, activitiesList, ratingsList, summaryList and wishlistList
   * are the screen's seven RecyclerView fields; this class sets no adapter on any of them.
   */
  public final RecyclerView badgesList;

  /**
   * bookmarksSection, favouritesSection, historySection, notesSection, reviewsSection,
   * shelvesSection and summarySection are the seven TitleSectionComponent fields.
   */
  public final TitleSectionComponent bookmarksSection;

  public final ImageView coverImage;

  public final ContentLabelComponent bioLabel;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final RecyclerView booksList;

  public final TitleSectionComponent favouritesSection;

  public final TitleLabelComponent headerTitle;

  /**
   * followButton and summaryButton are the two buttons; this class attaches no click handler to
   * either.
   */
  public final AppCompatButton followButton;

  public final TitleLabelComponent reviewsTitle;

  public final Space spacer;

  public final RecyclerView friendsList;

  public final RecyclerView activitiesList;

  public final RecyclerView ratingsList;

  public final TitleSectionComponent historySection;

  public final TitleSectionComponent notesSection;

  public final TitleSectionComponent reviewsSection;

  public final TitleSectionComponent shelvesSection;

  public final ConstraintLayout contentContainer;

  public final ImageView editImage;

  public final RelativeLayout headerLayout;

  public final TitleSectionComponent summarySection;

  public final TitleLabelComponent summaryLabel;

  public final RecyclerView summaryList;

  public final ContentLabelComponent summaryTitle;

  public final AppCompatButton summaryButton;

  public final TitleLabelComponent footerTitle;

  public final ImageView profileImage;

  public final RecyclerView wishlistList;

  public final ConstraintLayout footerContainer;

  /**
   * Arguments are matched to fields by position only, so any subclass must pass views in exactly
   * this parameter order; two arguments of the same type in swapped positions would still compile
   * yet bind the wrong views.
   */
  public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ImageView backgroundImage, ImageView badgeImage, TextView nameText,
      TitleLabelComponent friendsTitle, RecyclerView badgesList, TitleSectionComponent bookmarksSection,
      ImageView coverImage, ContentLabelComponent bioLabel, LinearLayout leftColumn, LinearLayout rightColumn,
      RecyclerView booksList, TitleSectionComponent favouritesSection, TitleLabelComponent headerTitle,
      AppCompatButton followButton, TitleLabelComponent reviewsTitle, Space spacer, RecyclerView friendsList,
      RecyclerView activitiesList, RecyclerView ratingsList, TitleSectionComponent historySection,
      TitleSectionComponent notesSection, TitleSectionComponent reviewsSection,
      TitleSectionComponent shelvesSection, ConstraintLayout contentContainer, ImageView editImage,
      RelativeLayout headerLayout, TitleSectionComponent summarySection, TitleLabelComponent summaryLabel,
      RecyclerView summaryList, ContentLabelComponent summaryTitle, AppCompatButton summaryButton,
      TitleLabelComponent footerTitle, ImageView profileImage, TextView statusText, RecyclerView wishlistList,
      ConstraintLayout footerContainer, TitleLabelComponent wishlistTitle) {
    // Each final field below is assigned exactly once; the compiler rejects a constructor that
    // leaves one of them unset.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.friendsTitle = friendsTitle;
    this.badgesList = badgesList;
    this.bookmarksSection = bookmarksSection;
    this.coverImage = coverImage;
    this.bioLabel = bioLabel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.booksList = booksList;
    this.favouritesSection = favouritesSection;
    this.headerTitle = headerTitle;
    this.followButton = followButton;
    this.reviewsTitle = reviewsTitle;
    this.spacer = spacer;
    this.friendsList = friendsList;
    this.activitiesList = activitiesList;
    this.ratingsList = ratingsList;
    this.historySection = historySection;
    this.notesSection = notesSection;
    this.reviewsSection = reviewsSection;
    this.shelvesSection = shelvesSection;
    this.contentContainer = contentContainer;
    this.editImage = editImage;
    this.headerLayout = headerLayout;
    this.summarySection = summarySection;
    this.summaryLabel = summaryLabel;
    this.summaryList = summaryList;
    this.summaryTitle = summaryTitle;
    this.summaryButton = summaryButton;
    this.footerTitle = footerTitle;
    this.profileImage = profileImage;
    this.wishlistList = wishlistList;
    this.footerContainer = footerContainer;
  }

  /**
   * Declared abstract; the concrete binding supplies how a new model is stored and which views
   * refresh.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);

  /**
   * Inflates with a null parent and without attaching, using DataBindingUtil's default component;
   * the cast throws ClassCastException if the layout yields another binding type.
   */
  public static UserProfileBinding inflate(LayoutInflater inflater) {
    return (UserProfileBinding) ViewDataBinding.inflateInternal(inflater, rs.laguna.edenbooks.R.layout.fragment_user_profile, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
