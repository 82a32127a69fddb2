/*
 * Click handler for DeleteBookDialog: kind 0 dismisses the dialog, and kind 1 confirms. Confirming
 * calls the yes listener and the no listener, each when set, using a method chosen by the dialog's
 * override flags. It then posts a DeleteItemEvent carrying the dialog's iconRes and cancelable
 * values on the default EventBus and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import app.ui.chat.ChatActivityListener;
import app.ui.notifications.callbacks.NotificationsCallbacks;
import app.dialogs.DeleteBookDialog;
import org.greenrobot.eventbus.EventBus;
import rs.laguna.edenbooks.model.event_models.DeleteItemEvent;

public final class DeleteDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DeleteDialogClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private static void confirmDelete(DeleteBookDialog dialog) {
      ChatActivityListener yesListener = dialog.yesListener;
      if (yesListener != null) {
         // showTitleOverride takes precedence over showBodyOverride and is cleared here, so when
         // both listeners are set, the no listener below sees false and calls clearItems rather
         // than refresh.
         if (dialog.showTitleOverride) {
            dialog.showTitleOverride = false;
            yesListener.onConfirm();
         } else if (dialog.showBodyOverride) {
            yesListener.onBodyConfirm();
         } else {
            yesListener.onDefault();
         }
      }

      NotificationsCallbacks noListener = dialog.noListener;
      if (noListener != null) {
         if (dialog.showTitleOverride) {
            dialog.showTitleOverride = false;
            noListener.refresh();
         } else {
            noListener.clearItems();
         }
      }

      // The event is posted on every confirm, whether or not any listener was set.
      EventBus.getDefault().post(new DeleteItemEvent(dialog.iconRes, dialog.cancelable));
      dialog.dismiss();
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      if (this.kind != 0) {
         if (this.kind == 1) {
            confirmDelete((DeleteBookDialog) target);
         } else {
            throw null;
         }
      } else {
         ((DeleteBookDialog) target).dismiss();
      }
   }
}
