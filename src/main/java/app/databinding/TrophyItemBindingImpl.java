/*
 * Binds a TrophiesResponseModel to a trophy item's seven views. setTrophy stores the model and
 * raises bit 0x1, invalidateAll raises bit 0x2, and either one requests a rebind. executeBindings
 * then reads the trophy's name, level, level name, description, type and progress percentage and
 * hands them to the TrophyBindings adapters. The level feeds four of them: the progress bar, the
 * level label's gold text colour, the icon tint and the gold gradient background.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TrophyBindings;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;

public class TrophyItemBindingImpl extends TrophyItemBinding3 {
  public long dirtyFlags;

  public TrophyItemBindingImpl(DataBindingComponent bindingComponent, View _root) {
    // Passing null instead of an id map means all seven views, slots 0 to 6, are located by
    // binding tag.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null));
  }
  private TrophyItemBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    super(bindingComponent, _root, 0, (TextView) _bindings[3],
          (ProgressBar) _bindings[6], (ConstraintLayout) _bindings[0],
          (TextView) _bindings[4], (TextView) _bindings[5],
          (ImageView) _bindings[2], (RelativeLayout) _bindings[1]);
    this.dirtyFlags = -1L;
    // Each tag was needed only to find its view; clearing all seven leaves the views untagged.
    this.trophyNameText.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    this.levelNameText.setTag(null);
    this.descriptionText.setTag(null);
    this.trophyIcon.setTag(null);
    this.progressContainer.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setTrophy(@Nullable TrophiesResponseModel trophy) {
    this.mTrophy = trophy;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that the trophy variable changed, then schedules the
    // pass.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are taken and reset under the lock, so a setTrophy call during this pass is picked up
    // by the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int trophyLevel = 0;
    java.lang.String trophyTrophyName = null;
    int trophyType = 0;
    double trophyProgressPercentage = 0;
    int trophyLevelLevel = 0;
    java.lang.String trophyLevelLevelName = null;
    java.lang.String trophyLevelDescription = null;
    TrophiesResponseModel trophy = this.mTrophy;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null trophy every value keeps its default (null strings, 0 for level and type, 0.0
      // for progress), and the adapters are still called with those defaults.
      if (trophy != null) {
        // read trophy.trophyName
        trophyTrophyName = trophy.getTrophyName();
        // read trophy.level
        trophyLevelLevel = trophy.getLevel();
        // read trophy.description
        trophyLevelDescription = trophy.getDescription();
        // read trophy.type
        trophyType = trophy.getType();
        // read trophy.levelName
        trophyLevelLevelName = trophy.getLevelName();
        // read trophy.progressPercentage
        trophyProgressPercentage = trophy.getProgressPercentage();
      }


      // read trophy.level
      trophyLevel = trophyLevelLevel;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TrophyBindings.setCaption(this.trophyNameText, trophyTrophyName);
      // For example, a trophy at level 2 with progress 37.5 results in
      // setLinearProgress(progressBar, 2, 37.5).
      TrophyBindings.setLinearProgress(this.progressBar, trophyLevel, trophyProgressPercentage);
      TrophyBindings.setLevelLabel(this.levelNameText, trophyLevelLevelName);
      // setLevelLabel and setGoldTextColor both act on levelNameText, so the label receives its
      // text first and its colour second.
      TrophyBindings.setGoldTextColor(this.levelNameText, Integer.valueOf(trophyLevel));
      TrophyBindings.setSubtitle(this.descriptionText, trophyLevelDescription);
      // The icon likewise gets two adapters: the badge call uses the type, and the tint call after
      // it uses the level.
      TrophyBindings.setTrophyBadge(this.trophyIcon, trophyType);
      TrophyBindings.setTrophyTint(this.trophyIcon, trophyLevel);
      TrophyBindings.setGoldGradientBackground(this.progressContainer, Integer.valueOf(trophyLevel));
    }
  }
}
