/*
 * Fills a trophy list item from a TrophiesResponseModel. The name, level name, progress, badge
 * icon, icon tint and row background are each set through a TrophyBindings helper. setTrophy
 * stores the model and raises flag 0x1, and invalidateAll raises 0x2. executeBindings reads the
 * five trophy values once and passes them to the helpers whenever either flag is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.TrophyBindings;
import rs.laguna.edenbooks.R;

public class TrophyItemAltBinding extends AbstractTrophyItemBinding {

    /**
     * Only trophy_level_description (slot 6) is found by id. Slots 0 to 5 come from layout tags,
     * which is why those six views have their tags cleared and slot 6 does not.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trophy_level_description, 6);
    }

    public TrophyItemAltBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private TrophyItemAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the name text is slot 4, the progress bar slot
        // 3, and the level row slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.trophyNameText.setTag(null);
        this.progressBar.setTag(null);
        this.levelNameText.setTag(null);
        this.iconImage.setTag(null);
        this.levelRow.setTag(null);
        // Stores this binding on root so the library can find it from the item view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass runs the helpers with default values even before setTrophy is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with no trophy it still makes the helpers run with
                // defaults.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTrophy(rs.laguna.edenbooks.model.network_models.TrophiesResponseModel Trophy) {
        // Written to the base class field that executeBindings reads.
        this.mTrophy = Trophy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the trophy property changed, then schedules a pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setTrophy call during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trophyName = null;
        int trophyLevel = 0;
        int trophyType = 0;
        java.lang.String trophyLevelName = null;
        // mTrophy is read once into a local, so every helper in this pass sees the same model.
        rs.laguna.edenbooks.model.network_models.TrophiesResponseModel trophy = mTrophy;
        double trophyProgressPercentage = 0;

        // 0x3 joins the trophy bit and the full-rebind bit, and either one refreshes every view.
        // For example, dirtyFlags 0x2 gives 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null trophy the helpers get a null name and level name, 0 for level and
                // type, and 0.0 progress.
                if (trophy != null) {
                    // read trophy.trophyName
                    trophyName = trophy.getTrophyName();
                    // read trophy.level
                    trophyLevel = trophy.getLevel();
                    // read trophy.type
                    trophyType = trophy.getType();
                    // read trophy.levelName
                    trophyLevelName = trophy.getLevelName();
                    // read trophy.progressPercentage
                    trophyProgressPercentage = trophy.getProgressPercentage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TrophyBindings.setCaption(this.trophyNameText, trophyName);
            // The progress bar takes both the level and the percentage.
            TrophyBindings.setCircularProgress(this.progressBar, trophyLevel, trophyProgressPercentage);
            TrophyBindings.setLevelLabel(this.levelNameText, trophyLevelName);
            // setTrophyBadge and setTrophyTint both act on iconImage, with the badge set first and
            // the tint second.
            TrophyBindings.setTrophyBadge(this.iconImage, trophyType);
            TrophyBindings.setTrophyTint(this.iconImage, trophyLevel);
            // The level is boxed with Integer.valueOf here, while the other helpers receive it as
            // an int.
            TrophyBindings.setGoldGradientBackground(this.levelRow, Integer.valueOf(trophyLevel));
        }
    }
    // dirty flag
    public  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): trophy
        flag 1 (0x2L): null
    flag mapping end*/
}
