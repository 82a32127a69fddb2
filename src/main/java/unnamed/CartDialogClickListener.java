/*
 * Click handler for GoToCartDialog buttons: kind 0 only dismisses the dialog, and kind 1 starts
 * CartActivity from the dialog's context and then dismisses it. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.dialogs.GoToCartDialog;
import rs.laguna.edenbooks.ui.view.cart.CartActivity;

public final class CartDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public CartDialogClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Starts CartActivity with an explicit intent built from the dialog's context, which is read
    * before dismiss is called.
    */
   private static void openCart(GoToCartDialog dialog) {
      Intent intent = new Intent(dialog.getContext(), CartActivity.class);
      dialog.getContext().startActivity(intent);
      dialog.dismiss();
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      if (kind != 0) {
         if (kind == 1) {
            openCart((GoToCartDialog) target);
         } else {
            throw null;
         }
      } else {
         ((GoToCartDialog) target).dismiss();
      }
   }
}
