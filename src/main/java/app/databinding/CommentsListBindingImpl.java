/*
 * Binds a CommentsViewModel to the comments list layout. setComments stores the model and raises
 * bit 0x1 of dirtyFlags, invalidateAll sets bit 0x2, and each then requests a rebind. The rebind
 * pass hands the model's commentsList to CommentsBindingAdapter.bindComments for the RecyclerView.
 * No observable fields are watched, so later changes inside the list reach the view only through
 * another setComments or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.comments.CommentsBindingAdapter;
import app.viewmodels.comments.CommentsViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public class CommentsListBindingImpl extends CommentsListBinding {
  /**
   * Maps layout ids to bindings-array slots for views found by id; slots 0 and 1, the root and the
   * list, are found through their binding tags instead.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  static {
    viewIds.put(R.id.comment_list_toolbar, 2);
    viewIds.put(R.id.comments_button, 3);
    viewIds.put(R.id.all_comments_tabbar, 4);
  }

  public CommentsListBindingImpl(DataBindingComponent bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, viewIds));
  }
  private CommentsListBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] _bindings) {
    super(bindingComponent, _root, 0, (TabbarComponent) _bindings[4],
          (ToolbarComponent) _bindings[2], (AppCompatButton) _bindings[3],
          (RecyclerView) _bindings[1], (ConstraintLayout) _bindings[0]);
    // All bits are set first, but invalidateAll then overwrites them with 0x2, which is inside the
    // 0x3 mask, so the first pass still binds.
    this.dirtyFlags = -1L;
    // The tags only served to locate these views in mapBindings; clearing them leaves the views
    // with no leftover tag.
    this.commentsList.setTag(null);
    this.rootLayout.setTag(null);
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
  public void setComments(@Nullable CommentsViewModel comments) {
    this.mComments = comments;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copies and zeroes the flags in one locked step, so a setter that runs during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArrayList<LatestReviewsModel> commentsCommentsList = null;
    CommentsViewModel comments = this.mComments;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model leaves the list null, and bindComments is still called with that null.
      if (comments != null) {
        // read comments.commentsList
        commentsCommentsList = comments.commentsList;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CommentsBindingAdapter.bindComments(this.commentsList, commentsCommentsList);
    }
  }
}
