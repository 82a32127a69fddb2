/*
 * Binds one activity feed entry to the views of its item layout. The constructor locates nineteen
 * views, hands them to the superclass and schedules a first bind. setActivity stores the model and
 * marks it dirty. A later executeBindings pass reads the model's book, review, type, text, user,
 * time and vote values and gives each to a static adapter in ActivitiesBindingAdapters that
 * updates one view. The setter, invalidateAll, hasPendingBindings and executeBindings share one
 * long of dirty flags, always accessed while synchronized on this binding, and those flags decide
 * whether a pass does any work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.ActivitiesBindingAdapters;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.model.network_models.UserResponseModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public class ActivitiesItemBindingImpl extends ActivityItemBinding  {

    /**
     * Maps view ids to slots of the bindings array for the views mapBindings finds by id; the slot
     * numbers 16 to 18 are the indices the private constructor reads back.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_books_container, 16);
        sViewsWithIds.put(R.id.current_progress_container, 17);
        sViewsWithIds.put(R.id.up_vote, 18);
    }
    // views
    public final LinearLayout rootLayout;

    /**
     * mapBindings walks the hierarchy under root and returns an array of 19 slots, slot 0 being
     * the outermost layout, which the private constructor then unpacks.
     */
    public ActivitiesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }
    /**
     * Unpacks the mapped views in the superclass's parameter order; each cast throws
     * ClassCastException if the layout puts a view of another type in that slot. Slots 16, 17 and
     * 18 are passed on without a setTag call because they were located through sViewsWithIds.
     */
    private ActivitiesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ContentLabelComponent) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (TitleLabelComponent) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[2]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[18]
            , (CircleImageView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so each view's plain tag starts
        // out empty.
        this.cardView.setTag(null);
        this.timeText.setTag(null);
        this.textView.setTag(null);
        this.contentLabel.setTag(null);
        this.bookCover.setTag(null);
        this.bookTitle.setTag(null);
        this.titleLabel.setTag(null);
        this.userName.setTag(null);
        this.typeIcon.setTag(null);
        this.votesText.setTag(null);
        // Slot 0 is the layout's outermost view; it is kept in a field of this class rather than
        // of the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeLayout.setTag(null);
        this.reviewText.setTag(null);
        this.userText.setTag(null);
        this.typeBadge.setTag(null);
        this.avatarImage.setTag(null);
        // Registers this binding on the root under the library's dataBinding key, so
        // DataBindingUtil.getBinding(root) can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Comes last so every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    /**
     * Replaces the flags with the catch-all flag 0x2; since executeBindings tests mask 0x3, this
     * alone makes the next pass read the activity and call every adapter, even with no activity
     * set.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than binding on
        // the spot.
        requestRebind();
    }

    /**
     * True from the moment a setter or invalidateAll sets a flag until executeBindings clears them
     * all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout observes no observable fields, so no field change ever marks anything dirty and
     * this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the model, then sets flag 0x1 under the lock; a null activity is accepted and makes
     * the next pass call every adapter with null values and type 0.
     */
    @Override
    public void setActivity(ActivitiesResponseModel activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding with property id 3, the id this setter
        // reports, before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags in one locked step, so a setter that runs during the pass sets
     * its flag again and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityText = null;
        int activityType = 0;
        BookResponseModel activityBook = null;
        int activityVoted = 0;
        UserResponseModel activityUser = null;
        String activityTime = null;
        LatestReviewsModel activityReview = null;
        ActivitiesResponseModel activity = mActivity;

        // 0x3 joins the activity flag and the catch-all flag; for example, after only setActivity
        // the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no activity every local keeps its default: null for the objects and 0 for
                // type and voted.
                if (activity != null) {
                    // read activity.book
                    activityBook = activity.getBook();
                    // read activity.review
                    activityReview = activity.getReview();
                    // read activity.type
                    activityType = activity.getType();
                    // read activity.text
                    activityText = activity.getText();
                    // read activity.user
                    activityUser = activity.getUser();
                    // read activity.time
                    activityTime = activity.getTime();
                    // read activity.voted
                    activityVoted = activity.getVoted();
                }
        }
        // Same mask as the read step, so all fifteen adapters run together in exactly the passes
        // that read the values, whichever of the two flags was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The type is boxed with Integer.valueOf for this adapter; the same value also drives
            // setTypeLayout and setTypeBadge.
            ActivitiesBindingAdapters.setActivityType(this.cardView, Integer.valueOf(activityType));
            ActivitiesBindingAdapters.setTime(this.timeText, activityTime);
            ActivitiesBindingAdapters.setText(this.textView, activityText);
            ActivitiesBindingAdapters.setBookContent(this.contentLabel, activityBook);
            ActivitiesBindingAdapters.setBookCover(this.bookCover, activityBook);
            ActivitiesBindingAdapters.setBookTitle(this.bookTitle, activityBook);
            ActivitiesBindingAdapters.setBookTitleLabel(this.titleLabel, activityBook);
            ActivitiesBindingAdapters.setUserName(this.userName, activityUser);
            // One voted value feeds both the vote icon and the vote count text.
            ActivitiesBindingAdapters.setVotedIcon(this.typeIcon, activityVoted);
            ActivitiesBindingAdapters.setVotesText(this.votesText, activityVoted);
            ActivitiesBindingAdapters.setTypeLayout(this.typeLayout, Integer.valueOf(activityType));
            ActivitiesBindingAdapters.setReviewText(this.reviewText, activityReview);
            ActivitiesBindingAdapters.setUserText(this.userText, activityUser);
            ActivitiesBindingAdapters.setTypeBadge(this.typeBadge, Integer.valueOf(activityType));
            ActivitiesBindingAdapters.setAvatar(this.avatarImage, activityUser);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
