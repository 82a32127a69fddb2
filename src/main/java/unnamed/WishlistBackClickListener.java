/*
 * Click handler for WishlistActivity: kind 0 just finishes the activity, and kind 1 returns to
 * HomeActivity on the bookstore tab. Kind 1 passes bookStoreTabIndex both as the CLICKED_TAB extra
 * and to AppPreferences, so the stored tab and the intent agree. It then starts the intent and
 * finishes the wishlist.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.util.AppPreferences;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;

public final class WishlistBackClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public WishlistBackClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      if (kind != 0) {
         if (kind == 1) {
            Intent intent = new Intent(((WishlistActivity) target).getApplicationContext(), HomeActivity.class);
            intent.setFlags(603979776);
            intent.putExtra("CLICKED_TAB", ((WishlistActivity) this.target).bookStoreTabIndex);
            AppPreferences.setSelectedTabbarIndex(((WishlistActivity) this.target).bookStoreTabIndex);
            WishlistActivity activity = (WishlistActivity) this.target;
            activity.startActivity(intent);
            // Finishing after startActivity closes the wishlist once the home screen has been
            // requested.
            activity.finish();
         } else {
            throw null;
         }
      } else {
         ((WishlistActivity) target).finish();
      }

   }
}
