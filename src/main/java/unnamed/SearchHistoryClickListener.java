/*
 * Click handler for a search history row: kinds 0 and 1 both post the holder's text as a
 * SearchHistoryEvent on the default EventBus, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.viewholders.TextHolder;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import rs.laguna.edenbooks.model.event_models.SearchHistoryEvent;

public final class SearchHistoryClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public SearchHistoryClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private static void postSearchTerm(TextHolder holder) {
      EventBus eventBus = EventBus.getDefault();
      String searchTerm = holder.getText();
      // A null text throws an uninitialized-property exception naming searchTerm instead of
      // posting.
      if (searchTerm != null) {
         eventBus.post(new SearchHistoryEvent(searchTerm));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("searchTerm");
         throw null;
      }
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      if (this.kind != 0) {
         if (this.kind == 1) {
            postSearchTerm((TextHolder) target);
         } else {
            throw null;
         }
      } else {
         postSearchTerm((TextHolder) target);
      }
   }
}
