/*
 * Click handler for the tab bar component: kinds 0 to 3 select a tab, and kind 4 opens the
 * selected book in FolioReader. Each tab kind saves its index with AppPreferences, updates the
 * tab's selected look, and passes the same index to tabSelectedListener when one is set. Opening a
 * book logs an analytics event, sets horizontal paging, and restores the last saved read position.
 * It then decrypts the stored epub into the cache directory and hands the decrypted file, the book
 * info, and the position and close listeners to the reader. The file name built from book id and
 * user id ties together the decrypted copy, the encrypted source and the saved progress entry.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.model.locators.ReadLocator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.client.core.ui.components.tabbar.reader.ReadPositionListener;
import app.client.core.ui.components.tabbar.reader.ReaderCloseListener;
import app.util.AppPreferences;
import app.util.BookProgressFileStore;
import app.util.EncryptDecryptHelperKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.BookWithLastReadLocator;
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;

public final class BookOpenClickListener implements View.OnClickListener {
   /**
    * 0 is home, 1 my books, 2 bookstore, 3 options and 4 opens the selected book; any other value
    * throws on click.
    */
   public final int kind;
   public final Object target;

   public BookOpenClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      switch(kind) {
      case 0: {
         // The index saved here matches the one passed to onTabClicked below, so the stored
         // selection and the listener agree.
         AppPreferences.setSelectedTabbarIndex(0);
         ((TabbarComponent) this.target).setHomeSelected();
         TabbarComponent.ClickedTabListener listener = ((TabbarComponent) this.target).tabSelectedListener;
         if (listener != null) {
            listener.onTabClicked(0);
         }
         break;
      }
      case 1: {
         AppPreferences.setSelectedTabbarIndex(1);
         ((TabbarComponent) this.target).setMyBooksSelected();
         TabbarComponent.ClickedTabListener listener = ((TabbarComponent) this.target).tabSelectedListener;
         if (listener != null) {
            listener.onTabClicked(1);
         }
         break;
      }
      case 2: {
         AppPreferences.setSelectedTabbarIndex(2);
         ((TabbarComponent) this.target).setBookStoreSelected();
         TabbarComponent.ClickedTabListener listener = ((TabbarComponent) this.target).tabSelectedListener;
         if (listener != null) {
            listener.onTabClicked(2);
         }
         break;
      }
      case 3: {
         AppPreferences.setSelectedTabbarIndex(3);
         ((TabbarComponent) this.target).setOptionsSelected();
         TabbarComponent.ClickedTabListener listener = ((TabbarComponent) this.target).tabSelectedListener;
         if (listener != null) {
            listener.onTabClicked(3);
         }
         break;
      }
      case 4:
         try {
            openBook((TabbarComponent) this.target);
         } catch (IOException e) {
            // The IOException from openBook is rethrown unchecked because onClick cannot declare
            // it.
            throw sneakyThrow(e);
         }
         break;
      default:
         throw null;
      }
   }

   // Decrypts the downloaded book into the cache dir and opens it in the reader.
   private static void openBook(TabbarComponent tabbar) throws IOException {
      tabbar.getSelectedBook().getId();
      // Nothing happens unless the book has a title and checkIfBookExists reports it present.
      if (tabbar.getSelectedBook().getTitle() != null && tabbar.checkIfBookExists(tabbar.getSelectedBook().getId())) {
         Bundle bundle = new Bundle();
         bundle.putString("book_id", String.valueOf(tabbar.getSelectedBook().getId()));
         bundle.putString("book_title", tabbar.getSelectedBook().getTitle());
         bundle.putString("user_id", String.valueOf(AppPreferences.getUserId()));
         Context context = tabbar.getContext();
         // A null context throws a NullPointerException before any event is logged.
         if (context == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         FirebaseAnalytics.getInstance(context).logEvent("openingBook", bundle);
         FolioReader reader = FolioReader.get();
         Config config = new Config();
         config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
         config.setDirection(Config.Direction.HORIZONTAL);
         Intrinsics.checkExpressionValueIsNotNull(config, "Config()\n            .se\u2026fig.Direction.HORIZONTAL)");
         Context themeContext = tabbar.getContext();
         if (themeContext == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         config.setThemeColorInt(themeContext.getColor(R.color.colorPrimary));
         reader.setConfig(config, true);
         // For book id 42 and user id 7 this gives "42_7_secured", which names the encrypted file,
         // the cache copy and the progress entry.
         String bookFileName = String.valueOf(tabbar.getSelectedBook().getId()) + "_" + AppPreferences.getUserId() + "_secured";
         // last read position of this book, if one was saved
         String readLocatorJson;
         try {
            Context booksContext = tabbar.getContext();
            if (booksContext == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            // Every saved progress entry whose bookID equals bookFileName is kept, and the first
            // one supplies the locator.
            Iterable<?> books = BookProgressFileStore.INSTANCE.loadProgressList(booksContext);
            ArrayList<Object> matchingBooks = new ArrayList<>();
            for (Object book : books) {
               if (Intrinsics.areEqual((Object) ((BookWithLastReadLocator) book).getBookID(), (Object) bookFileName)) {
                  matchingBooks.add(book);
               }
            }
            readLocatorJson = ((BookWithLastReadLocator) CollectionsKt.first(matchingBooks)).getReadLocatorJson();
         } catch (Exception e) {
            readLocatorJson = null;
         }
         // With no saved position the reader is given null, so it starts without one.
         if (readLocatorJson != null) {
            reader.setReadLocator(ReadLocator.fromJson(readLocatorJson));
         } else {
            reader.setReadLocator(null);
         }
         Context cacheContext = tabbar.getContext();
         Intrinsics.checkExpressionValueIsNotNull(cacheContext, "context");
         File cacheDir = cacheContext.getCacheDir();
         // The decrypted copy goes to the cache directory as bookFileName.epub, while the
         // encrypted source is read from the "books" external files directory under the same name.
         File bookFile = new File(cacheDir, bookFileName + ".epub");
         // Opening this stream creates or truncates the cache file before decryption runs.
         FileOutputStream stream = new FileOutputStream(bookFile);
         try {
            Context decryptContext = tabbar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(decryptContext, "context");
            StringBuilder pathBuilder = new StringBuilder();
            Context filesContext = tabbar.getContext();
            // decryptFile receives the full path of the encrypted file, and the bytes it returns
            // are written whole into the cache copy.
            stream.write(EncryptDecryptHelperKt.decryptFile(decryptContext,
                  pathBuilder.append(String.valueOf(filesContext != null
                  ? filesContext.getExternalFilesDir("books") : (File) null))
                  .append(File.separator.toString()).append(bookFileName).append(".epub").toString()));
            stream.close();
         } catch (FileNotFoundException e) {
            Log.e("openbook", "File not found!");
            return;
         } finally {
            stream.close();
         }
         BookResponseModel book;
         String authorName;
         // The first listed author names the book; with no authors the name is empty.
         if (!tabbar.getSelectedBook().getAuthors().isEmpty() && (book = tabbar.getSelectedBook()) != null) {
            authorName = ((AuthorResponseModel) book.getAuthors().get(0)).getName();
         } else {
            authorName = "";
         }
         // The cover URL joins the result of mediaUrl with the book's thumb path.
         reader.setBookInfo(tabbar.getSelectedBook().getTitle(), authorName, app.util.UrlHelper.mediaUrl("https://books.example/") + tabbar.getSelectedBook().getThumb());
         // The reader opens the decrypted cache copy, not the encrypted file.
         reader.openBook(bookFile.getAbsolutePath());
         // ReadPositionListener is given bookFileName, the same key used above to look up saved
         // progress.
         reader.setReadLocatorListener(new ReadPositionListener(tabbar, bookFileName));
         reader.setOnClosedListener(new ReaderCloseListener(tabbar));
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets callers throw a checked exception without declaring it; the
      // method never returns normally.
      throw (T) thrown;
   }
}
