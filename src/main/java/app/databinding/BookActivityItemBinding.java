/*
 * Binds a book activity row by copying fields of an ActivitiesResponseModel into the row's views
 * through ActivitiesBindingAdapters. Setting the activity or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock. If any
 * bit was set, it reads all the activity fields and applies every adapter in one pass.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.ActivitiesBindingAdapters;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.model.network_models.UserResponseModel;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public class BookActivityItemBinding extends ActivityItemBinding {
  /**
   * Maps layout view ids to their slots in the 19-entry bindings array; slots missing from this
   * table are found through tags that mapBindings reads from the layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.my_books_container, 16);
    sViewsWithIds.put(R.id.current_progress_container, 17);
    sViewsWithIds.put(R.id.up_vote, 18);
  }

  /**
   * Bit 0x1 means the activity changed and bit 0x2 means a full invalidation; starting at -1 sets
   * every bit, so pending work is reported until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  // views
  public final LinearLayout mboundView0;

  public BookActivityItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and returns 19 views indexed as above, which the private
    // constructor casts into the base fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
  }
  private BookActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[5]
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
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.typeLayout.setTag(null);
    this.reviewText.setTag(null);
    this.userText.setTag(null);
    this.typeBadge.setTag(null);
    this.avatarImage.setTag(null);
    // Stores this binding on the root under the library's dataBinding key, so it can be retrieved
    // from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves the flags at 2, so the first executeBindings applies the adapters even when no
    // activity has been set yet.
    invalidateAll();
  }

  @Override
  public void setActivity(ActivitiesResponseModel Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Synchronized because executeBindings reads and clears the same field under this lock,
      // possibly on another thread.
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 3 to listeners, then schedules a rebind instead of touching views here.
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
      // Reading and zeroing inside one lock means a flag set after this point survives and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mActivityType = 0;
    String mActivityTime = null;
    int mActivityVoted = 0;
    String mActivityText = null;
    BookResponseModel mActivityBook = null;
    LatestReviewsModel mActivityReview = null;
    UserResponseModel mActivityUser = null;
    // read activity != null
    boolean mActivityJavaLangObjectNull = (mActivity) != (null);
    // Mask 0x3 tests both bits: after construction the flags are 2 and after setActivity they are
    // 3, so either case reads the model. With a null activity the locals keep their defaults, so
    // type 0, voted 0 and null strings and objects reach the adapters.
    if ((dirtyFlags & 0x3L) != 0 && mActivityJavaLangObjectNull) {
      // read activity.book
      mActivityBook = mActivity.getBook();
      // read activity.review
      mActivityReview = mActivity.getReview();
      // read activity.type
      mActivityType = mActivity.getType();
      // read activity.text
      mActivityText = mActivity.getText();
      // read activity.user
      mActivityUser = mActivity.getUser();
      // read activity.time
      mActivityTime = mActivity.getTime();
      // read activity.voted
      mActivityVoted = mActivity.getVoted();
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Type is boxed for the three type adapters while voted stays an int; every adapter runs on
      // each pass.
      ActivitiesBindingAdapters.setActivityType(this.cardView, Integer.valueOf(mActivityType));
      ActivitiesBindingAdapters.setTime(this.timeText, mActivityTime);
      ActivitiesBindingAdapters.setText(this.textView, mActivityText);
      ActivitiesBindingAdapters.setBookContent(this.contentLabel, mActivityBook);
      ActivitiesBindingAdapters.setBookCover(this.bookCover, mActivityBook);
      ActivitiesBindingAdapters.setBookTitle(this.bookTitle, mActivityBook);
      ActivitiesBindingAdapters.setBookTitleLabel(this.titleLabel, mActivityBook);
      ActivitiesBindingAdapters.setUserName(this.userName, mActivityUser);
      ActivitiesBindingAdapters.setVotedIcon(this.typeIcon, mActivityVoted);
      ActivitiesBindingAdapters.setVotesText(this.votesText, mActivityVoted);
      ActivitiesBindingAdapters.setTypeLayout(this.typeLayout, Integer.valueOf(mActivityType));
      ActivitiesBindingAdapters.setReviewText(this.reviewText, mActivityReview);
      ActivitiesBindingAdapters.setUserText(this.userText, mActivityUser);
      ActivitiesBindingAdapters.setTypeBadge(this.typeBadge, Integer.valueOf(mActivityType));
      ActivitiesBindingAdapters.setAvatar(this.avatarImage, mActivityUser);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
