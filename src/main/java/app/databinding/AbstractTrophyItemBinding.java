/*
 * Defines the abstract binding for one trophy list item. It holds the six views that trophy data
 * is drawn into and the current TrophiesResponseModel in mTrophy. Subclasses implement setTrophy
 * to store the model and then fill these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;

/**
 * Base binding for the trophy item layout.
 */
public abstract class AbstractTrophyItemBinding extends ViewDataBinding {

    /**
     * The view references are final and fixed at construction; subclasses only write data into
     * them.
     */
    public final ConstraintLayout rootLayout;
    public final TextView trophyNameText;
    public final ProgressBar progressBar;
    public final TextView levelNameText;
    public final ImageView iconImage;
    public final RelativeLayout levelRow;

    /**
     * Public and non-final; it holds whatever setTrophy last stored and is null before the first
     * call.
     */
    public TrophiesResponseModel mTrophy;

    /**
     * trophyLevelDescription is accepted between levelNameText and iconImage, but it is not kept
     * in a field.
     */
    public AbstractTrophyItemBinding(Object bindingComponent, View root, int localFieldCount,
                                        ConstraintLayout rootLayout,
                                        TextView trophyNameText,
                                        ProgressBar progressBar,
                                        TextView levelNameText,
                                        TextView trophyLevelDescription,
                                        ImageView iconImage,
                                        RelativeLayout levelRow) {
        // localFieldCount is handed on unchanged; the subclasses shown pass 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.trophyNameText = trophyNameText;
        this.progressBar = progressBar;
        this.levelNameText = levelNameText;
        this.iconImage = iconImage;
        this.levelRow = levelRow;
    }

    /**
     * Implementations store the model in mTrophy and schedule a rebind.
     */
    public abstract void setTrophy(TrophiesResponseModel trophy);
}
