/*
 * Abstract base binding for one activity feed item. It holds the bound activity model and final
 * references to the views a subclass supplies. A subclass passes the views through the constructor
 * and implements setActivity to store the model and schedule a rebind. Its bindings pass then
 * writes model values into these view fields. The model field is the only mutable state here,
 * since every view reference is final once the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public abstract class ActivityItemBinding extends ViewDataBinding {
  /**
   * Holds the most recently set activity, which may be null; subclasses write it in setActivity.
   */
  public ActivitiesResponseModel mActivity;

  public ActivitiesResponseModel getActivity() { return mActivity; }

  public final CardView cardView;

  public final TextView timeText;

  public final TextView textView;

  public final ContentLabelComponent contentLabel;

  public final ImageView bookCover;

  public final TextView bookTitle;

  public final TitleLabelComponent titleLabel;

  public final TextView userName;

  public final ImageView typeIcon;

  public final TextView votesText;

  public final LinearLayout typeLayout;

  public final TextView reviewText;

  public final TextView userText;

  public final ImageView typeBadge;

  public final RelativeLayout actionsLayout;

  public final CircleImageView avatarImage;

  /**
   * Each view argument is assigned to the final field of the same name, so callers must pass views
   * in exactly this parameter order.
   */
  public ActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView timeText, TextView textView, ContentLabelComponent contentLabel,
      ImageView bookCover, TextView bookTitle, TitleLabelComponent titleLabel,
      ConstraintLayout currentProgressContainer, TextView userName, ImageView typeIcon,
      TextView votesText, LinearLayout myBooksContainer, LinearLayout typeLayout,
      TextView reviewText, TextView userText, ImageView typeBadge, RelativeLayout actionsLayout,
      CircleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.timeText = timeText;
    this.textView = textView;
    this.contentLabel = contentLabel;
    this.bookCover = bookCover;
    this.bookTitle = bookTitle;
    this.titleLabel = titleLabel;
    this.userName = userName;
    this.typeIcon = typeIcon;
    this.votesText = votesText;
    this.typeLayout = typeLayout;
    this.reviewText = reviewText;
    this.userText = userText;
    this.typeBadge = typeBadge;
    this.actionsLayout = actionsLayout;
    this.avatarImage = avatarImage;
  }

  /**
   * Implementations store the model and request a rebind; the views change only when the bindings
   * pass runs.
   */
  public abstract void setActivity(ActivitiesResponseModel activity);
}
