/*
 * Binds a comments screen by handing a CommentsViewModel's comment list to
 * CommentsBindingAdapter.bindComments for the RecyclerView. setComments and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and, if any was
 * set, reads the list and binds it. A missing view model passes a null list, while a view model
 * whose list is still null makes the pass throw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import app.ui.comments.CommentsBindingAdapter;
import app.viewmodels.comments.CommentsViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public class CommentsFragmentBinding extends CommentsListBinding {
  /**
   * Gives the toolbar, button and tab bar fixed slots 2 to 4 in the five-entry bindings array;
   * slots 0 and 1 come from layout tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.comment_list_toolbar, 2);
    sViewsWithIds.put(R.id.comments_button, 3);
    sViewsWithIds.put(R.id.all_comments_tabbar, 4);
  }

  public long mDirtyFlags = -1L;

  public CommentsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private CommentsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabbarComponent) bindings[4]
        , (ToolbarComponent) bindings[2]
        , (AppCompatButton) bindings[3]
        , (RecyclerView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.commentsList.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flags to 2, so the list is bound on the first pass even before setComments.
    invalidateAll();
  }

  @Override
  public void setComments(CommentsViewModel Comments) {
    this.mComments = Comments;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 4, then requests a rebind; the RecyclerView is updated only in
    // executeBindings.
    notifyPropertyChanged(4);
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
      // Clearing under the same lock as the read keeps any later setComments call from being lost.
      mDirtyFlags = 0;
    }
    ArrayList<LatestReviewsModel> mcommentsCommentsList = null;
    // read comments.commentsList
    if ((dirtyFlags & 0x3L) != 0) {
      // read comments != null
      boolean mcommentsJavaLangObjectNull = (mComments) != (null);
      if (mcommentsJavaLangObjectNull) {
        mcommentsCommentsList = mComments.commentsList;

        // The same boolean is reused with the opposite meaning: here true means the view model
        // exists but its commentsList is null.
        mcommentsJavaLangObjectNull = (mcommentsCommentsList) == (null);
        if (mcommentsJavaLangObjectNull) {
          // the list is not set yet: fail as an uninitialized property access
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commentsList");
          throw null;
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Reached for flags 1, 2 or 3; with a null view model the adapter receives null.
      CommentsBindingAdapter.bindComments(this.commentsList, mcommentsCommentsList);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): comments
      flag 1 (0x2L): null
    flag mapping end*/
}
