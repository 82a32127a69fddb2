/*
 * Declares the typed binding for the comments list layout. It keeps direct references to the list
 * and root views and holds the comments view model in mComments. A concrete subclass implements
 * setComments to record the model and schedule a rebind, and inflate creates the layout and its
 * binding in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.comments.CommentsViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public abstract class CommentsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ConstraintLayout rootLayout;

  public CommentsViewModel mComments;

  public CommentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabbarComponent allCommentsTabbar, ToolbarComponent commentListToolbar,
      AppCompatButton commentsButton, RecyclerView commentsList,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsList = commentsList;
    this.rootLayout = rootLayout;
  }

  public abstract void setComments(@Nullable CommentsViewModel comments);

  @NonNull
  public static CommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself; the cast succeeds only if the layout's registered binding class extends
    // this one.
    return (CommentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comments_list, null, false, DataBindingUtil.getDefaultComponent());
  }
}
