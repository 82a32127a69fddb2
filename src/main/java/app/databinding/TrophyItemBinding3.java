/*
 * Declares the abstract binding for one trophy item: it holds the seven views a trophy is shown in
 * and the TrophiesResponseModel in mTrophy, while setTrophy is left to a concrete subclass that
 * stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;

public abstract class TrophyItemBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView trophyNameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView trophyIcon;

  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Nothing in this class assigns it, so it starts null; the concrete binding's setTrophy is what
   * fills it.
   */
  public TrophiesResponseModel mTrophy;

  public TrophyItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView trophyNameText, ProgressBar progressBar, ConstraintLayout rootLayout,
      TextView levelNameText, TextView descriptionText, ImageView trophyIcon,
      RelativeLayout progressContainer) {
    // The view fields are assigned only after the base constructor returns, so they are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.trophyNameText = trophyNameText;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.levelNameText = levelNameText;
    this.descriptionText = descriptionText;
    this.trophyIcon = trophyIcon;
    this.progressContainer = progressContainer;
  }

  public abstract void setTrophy(@Nullable TrophiesResponseModel trophy);
}
