/*
 * Concrete chat row binding that maps the row's two views and tracks only whether a rebind is
 * pending. It registers no observed fields and binds no expressions. executeBindings only clears
 * mDirtyFlags, so after the first pass hasPendingBindings reports false until invalidateAll is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel;
import rs.laguna.edenbooks.ui.view.components.chat_component.ChatListComponent;

public class ChatListItemBinding extends ChatItemBindingBase {
  /**
   * Only chat_list_item has an id mapping, to slot 1; slot 0 holds the root view.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.chat_list_item, 1);
  }

  public long mDirtyFlags = -1L;

  public ChatListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, for indices 0 and 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIdMap));
  }

  private ChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is registered for observation, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (ChatListComponent) bindings[1]
        );
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
        // 2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings true until
        // the next executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setMessages(ChatMessagesModel messages) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
