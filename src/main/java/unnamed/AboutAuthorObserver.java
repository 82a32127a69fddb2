/*
 * Observer for Boolean LiveData values that updates an AboutAuthorActivity, with the kind chosen
 * at construction picking one of two reactions. Kind 0 stores the value in the activity's
 * isFollowing field and then swaps the like icon between the active favorite drawable and the
 * inactive mipmap. Kind 1 shows or hides the author progress overlay. The target must be an
 * AboutAuthorActivity for both kinds, and any other kind throws a NullPointerException when a
 * value arrives.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.binding.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;

public final class AboutAuthorObserver<T> implements Observer {
   /**
    * Selects the reaction in onChanged; only 0 and 1 are handled.
    */
   public final int kind;
   /**
    * The activity being updated; it is cast to AboutAuthorActivity on every change, so any other
    * type fails with a ClassCastException.
    */
   public final Object target;

   public AboutAuthorObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         Boolean liked = (Boolean) value;
         AboutAuthorActivity activity = (AboutAuthorActivity) this.target;
         // A null Boolean fails here with an exception naming "it", before isFollowing changes.
         Intrinsics.checkExpressionValueIsNotNull(liked, "it");
         activity.isFollowing = liked;
         AboutAuthorActivity likedActivity = (AboutAuthorActivity) this.target;
         // The icon is chosen from the field just written, so isFollowing and the icon stay in
         // step.
         if (likedActivity.isFollowing) {
            ((AppCompatImageView) likedActivity.findCachedViewById(ViewIds.like_icon))
                  .setImageDrawable(ContextCompat.getDrawable(likedActivity, R.drawable.ico_bookdetail_addtofavorite_active));
         } else {
            ((AppCompatImageView) likedActivity.findCachedViewById(ViewIds.like_icon)).setImageResource(R.mipmap.ico_bookdetail_addtofavorite);
         }
         break;
      case 1:
         Boolean loading = (Boolean) value;
         Intrinsics.checkExpressionValueIsNotNull(loading, "it");
         // True makes the overlay VISIBLE; false makes it GONE, so it takes no layout space.
         if (loading) {
            RelativeLayout layout = (RelativeLayout) ((AboutAuthorActivity) this.target)
                  .findCachedViewById(ViewIds.about_author_progressbar_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "about_author_progressbar_layout");
            layout.setVisibility(View.VISIBLE);
         } else {
            RelativeLayout layout = (RelativeLayout) ((AboutAuthorActivity) this.target)
                  .findCachedViewById(ViewIds.about_author_progressbar_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "about_author_progressbar_layout");
            layout.setVisibility(View.GONE);
         }
         break;
      default:
         // throw null raises a NullPointerException for any kind other than 0 or 1.
         throw null;
      }

   }
}
