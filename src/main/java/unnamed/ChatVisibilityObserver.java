/*
 * Observer of Boolean LiveData values that drives ChatActivity, with the kind picking the
 * reaction. Kind 0 shows or hides the chat progress overlay. Kinds 1 and 3 scroll to the bottom on
 * true, kind 2 reloads the current chat through the view model on true, and kind 4 clears the
 * message entry field on true. For kinds 1 to 4 a false value does nothing, and a null value fails
 * its not-null check under the name "it".
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.binding.ViewIds;
import app.viewmodel.chat.ChatViewModel;
import kotlin.jvm.internal.Intrinsics;
import rs.laguna.edenbooks.ui.view.chat.ChatActivity;
import rs.laguna.edenbooks.ui.view.components.chat_component.SendMessageComponent;

public final class ChatVisibilityObserver<T> implements Observer {
   public final int kind;
   /**
    * Cast to ChatActivity in every kind, so it must be one.
    */
   public final Object target;

   public ChatVisibilityObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         Boolean loading = (Boolean) value;
         Intrinsics.checkExpressionValueIsNotNull(loading, "it");
         // The overlay is VISIBLE while loading and GONE afterwards, so it takes no space.
         if (loading) {
            RelativeLayout layout = (RelativeLayout) ((ChatActivity) this.target).findCachedViewById(ViewIds.chat_progressbar_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "chat_progressbar_layout");
            layout.setVisibility(View.VISIBLE);
         } else {
            RelativeLayout layout = (RelativeLayout) ((ChatActivity) this.target).findCachedViewById(ViewIds.chat_progressbar_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "chat_progressbar_layout");
            layout.setVisibility(View.GONE);
         }
         break;
      case 1:
         Boolean scrollNeeded = (Boolean) value;
         Intrinsics.checkExpressionValueIsNotNull(scrollNeeded, "it");
         if (scrollNeeded) {
            ((ChatActivity) this.target).scrollHelper.scrollToBottom();
         }
         break;
      case 2:
         Boolean reloadNeeded = (Boolean) value;
         Intrinsics.checkExpressionValueIsNotNull(reloadNeeded, "it");
         if (reloadNeeded) {
            ChatViewModel viewModel = ChatActivity.getViewModel((ChatActivity) this.target);
            // The chat id comes from the activity's chat state; when it is null, a
            // NullPointerException is thrown and no load happens.
            Integer chatId = ((ChatActivity) this.target).getChatState().chatId;
            if (chatId == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            viewModel.loadChat(chatId.intValue());
         }
         break;
      case 3:
         Boolean scrollAgain = (Boolean) value;
         Intrinsics.checkExpressionValueIsNotNull(scrollAgain, "it");
         if (scrollAgain) {
            ((ChatActivity) this.target).scrollHelper.scrollToBottom();
         }
         break;
      case 4:
         Boolean messageSent = (Boolean) value;
         Intrinsics.checkExpressionValueIsNotNull(messageSent, "it");
         // Only the entry's text is cleared; the SendMessageComponent itself stays in place.
         if (messageSent) {
            ((SendMessageComponent) ((ChatActivity) this.target).findCachedViewById(ViewIds.message_input_chat))
                  .getSendMessageEntry().getText().clear();
         }
         break;
      default:
         throw null;
      }

   }
}
