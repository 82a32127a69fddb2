/*
 * Base binding for a suggested-friend card. It keeps the card's title section, profile image, top
 * container, suggestion text and add button as final fields assigned once in the constructor. It
 * declares abstract setters for the SuggestedFriendModel and the FriendActionHandler, whose public
 * mutable fields subclasses fill when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.screens.social.suggestions.FriendActionHandler;
import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

public abstract class SuggestedFriendBindingBase extends ViewDataBinding {
  public SuggestedFriendBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSectionComponent titleSection, CircleImageView profileImage,
      ConstraintLayout suggestedFriendTopContainer, TextView suggestedFriendDeleteButton,
      ConstraintLayout suggestionImageContainer, TextView suggestionText, TextView addFriendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleSection = titleSection;
    this.profileImage = profileImage;
    // The suggestedFriendTopContainer argument is stored under the name topContainer.
    this.topContainer = suggestedFriendTopContainer;
    this.suggestionText = suggestionText;
    this.addFriendButton = addFriendButton;
  }

  public final TitleSectionComponent titleSection;

  public final CircleImageView profileImage;

  public final ConstraintLayout topContainer;

  public final TextView suggestionText;

  public final TextView addFriendButton;

  /**
   * Public and not final, so callers can read or replace it directly without going through
   * setSuggestedFriend.
   */
  public SuggestedFriendModel suggestedFriend;

  /**
   * Handler for the card's friend actions, also public and replaceable directly.
   */
  public FriendActionHandler listener;

  /**
   * Subclasses define how the model reaches the views.
   */
  public abstract void setSuggestedFriend(SuggestedFriendModel suggestedFriend);

  public abstract void setListener(FriendActionHandler listener);
}
