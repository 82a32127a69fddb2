/*
 * Observer for downloaded response bodies on BookDetailsActivity, where kind 0 handles a sample
 * and kind 1 the full book. Both pass the body, the current book's id and the base context to
 * BookFileHelper.downloadBook, with the last flag true for the sample and false for the full book.
 * The activity reacts only when that call returns true, either by opening the sample in the reader
 * or by showing a long toast for the full book. A null body is ignored.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import okhttp3.ResponseBody;

import androidx.lifecycle.Observer;

import app.book.files.BookFileHelper;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;

public final class BookDownloadObserver implements Observer<Object> {
   public final int kind;
   public final Object target;

   public BookDownloadObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         // sample download: save it and open it in the reader
         ResponseBody sampleBody = (ResponseBody) value;
         // A null body is skipped silently, so no file is written and nothing opens.
         if (sampleBody != null) {
            if (BookFileHelper.Companion.downloadBook(sampleBody, ((BookDetailsActivity) this.target).bookDetailsMainResponse.getBook().getId(), ((BookDetailsActivity) this.target).getBaseContext(), true)) {
               BookDetailsActivity activity = (BookDetailsActivity) this.target;
               // The sample is opened by the same book id it was saved under.
               activity.openSampleBookOnEreader(activity.bookDetailsMainResponse.getBook().getId());
            }
         }
         break;
      case 1:
         // full book download: save it and tell the user
         ResponseBody bookBody = (ResponseBody) value;
         if (bookBody != null) {
            if (BookFileHelper.Companion.downloadBook(bookBody, ((BookDetailsActivity) this.target).bookDetailsMainResponse.getBook().getId(), ((BookDetailsActivity) this.target).getBaseContext(), false)) {
               Activity activity = (BookDetailsActivity) this.target;
               Toast.makeText(activity, activity.getString(R.string.book_downloaded), Toast.LENGTH_LONG).show();
            }
         }
         break;
      default:
         // Kinds other than 0 and 1 throw a NullPointerException.
         throw null;
      }
   }
}
