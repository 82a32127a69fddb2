/*
 * Base binding for a chat list row. It holds the row's root ConstraintLayout and its
 * ChatListComponent as final fields set once in the constructor, and it requires subclasses to
 * accept a ChatMessagesModel through setMessages.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.model.network_models.ChatMessagesModel;
import rs.laguna.edenbooks.ui.view.components.chat_component.ChatListComponent;

public abstract class ChatItemBindingBase extends ViewDataBinding {
  public ChatItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatListItem, ChatListComponent chatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = chatListItem;
    this.chatList = chatList;
  }

  public final ConstraintLayout rootLayout;

  public final ChatListComponent chatList;

  /**
   * Subclasses decide what a bound message model does to the views.
   */
  public abstract void setMessages(ChatMessagesModel messages);
}
