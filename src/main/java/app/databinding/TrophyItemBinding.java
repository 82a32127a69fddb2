/*
 * Binds one trophy row by copying fields of a TrophiesResponseModel into the name, description,
 * level label, icon, progress bar and progress container through TrophyBindings. setTrophy and
 * invalidateAll mark mDirtyFlags and request a rebind. executeBindings consumes the flags and, if
 * any was set, makes all eight adapter calls. The level feeds four of them: progress, gold text
 * color, icon tint and gold gradient background.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.TrophyBindings;

import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;

public class TrophyItemBinding extends TrophyItemBinding3 {
  public long mDirtyFlags = -1L;

  public TrophyItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gets no id table, so all seven views are found through layout tags, and each of
    // them has its tag cleared below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
  }
  private TrophyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (ProgressBar) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[1]);
    this.trophyNameText.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    this.levelNameText.setTag(null);
    this.descriptionText.setTag(null);
    this.trophyIcon.setTag(null);
    this.progressContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves the flags at 2, so the first pass runs even before a trophy is set.
    invalidateAll();
  }

  @Override
  public void setTrophy(TrophiesResponseModel Trophy) {
    this.mTrophy = Trophy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 3 and schedules a rebind instead of touching the views.
    notifyPropertyChanged(3);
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
      // Reading and clearing under one lock keeps a setTrophy call made during the pass from being
      // lost.
      mDirtyFlags = 0;
    }
    String mTrophyTrophyName = null;
    int mTrophyLevel = 0;
    String mTrophyDescription = null;
    int mTrophyType = 0;
    double mTrophyProgressPercentage = 0;
    String mTrophyLevelName = null;
    // read trophy != null
    boolean mTrophyJavaLangObjectNull = (mTrophy) != (null);
    // read trophy.trophyName
    if ((dirtyFlags & 0x3L) != 0 && mTrophyJavaLangObjectNull) {
      mTrophyTrophyName = mTrophy.getTrophyName();
      // read trophy.description
      mTrophyDescription = mTrophy.getDescription();
      // read trophy.level
      mTrophyLevel = mTrophy.getLevel();
      // read trophy.type
      mTrophyType = mTrophy.getType();
      // read trophy.levelName
      mTrophyLevelName = mTrophy.getLevelName();
      // read trophy.progressPercentage
      mTrophyProgressPercentage = mTrophy.getProgressPercentage();
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TrophyBindings.setCaption(this.trophyNameText, mTrophyTrophyName);
      // Progress uses both the level and the percentage. levelNameText and trophyIcon each get two
      // adapter calls per pass: the label before the color, and the badge before the tint.
      TrophyBindings.setLinearProgress(this.progressBar, mTrophyLevel, mTrophyProgressPercentage);
      TrophyBindings.setLevelLabel(this.levelNameText, mTrophyLevelName);
      TrophyBindings.setGoldTextColor(this.levelNameText, Integer.valueOf(mTrophyLevel));
      TrophyBindings.setSubtitle(this.descriptionText, mTrophyDescription);
      TrophyBindings.setTrophyBadge(this.trophyIcon, mTrophyType);
      TrophyBindings.setTrophyTint(this.trophyIcon, mTrophyLevel);
      TrophyBindings.setGoldGradientBackground(this.progressContainer, Integer.valueOf(mTrophyLevel));
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): trophy
      flag 1 (0x2L): null
    flag mapping end*/
}
