/*
 * Click handler for DownloadDialogHost: kind 0 cancels the running download task and dismisses the
 * dialog, and kind 1 only dismisses the dialog if one exists.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.download.DownloadDialogHost;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogDismissClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private static void cancelAndDismiss(DownloadDialogHost host) {
      // Both task and dialog must be set here: a null task throws before anything is cancelled,
      // and a null dialog throws after the task was cancelled.
      DownloadDialogHost.DownloadTask task = host.task;
      if (task != null) {
         task.cancel();
         Dialog dialog = host.dialog;
         if (dialog != null) {
            dialog.dismiss();
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      if (kind != 0) {
         if (kind == 1) {
            Dialog dialog = ((DownloadDialogHost) target).dialog;
            // A missing dialog is skipped here, unlike the cancel path, which throws.
            if (dialog != null) {
               dialog.dismiss();
            }

         } else {
            throw null;
         }
      } else {
         cancelAndDismiss((DownloadDialogHost) target);
      }
   }
}
