/*
 * Stores, checks and deletes per-user EPUB files in the app's external files folders. Each file
 * name is built from the book id and the current user id, so the same book downloaded by two users
 * gives two files. downloadBook streams an HTTP response body to disk and records full books in a
 * shared-preferences id list. isBookDownloaded only checks that the file exists. removeBook
 * deletes the file, drops the id from that list and resets the tab bar cover when the removed book
 * is the continue-reading one.
 */
package app.book.files

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ViewIds
import app.util.AppPreferences
import app.util.BookSharedPrefs
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import okhttp3.ResponseBody
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Holds no state; all work is in companion functions, so callers use
 * BookFileHelper.removeBook(...) without an instance.
 */
class BookFileHelper {

    companion object {

        fun removeBook(context: Context?, bookId: Int) {

            // A null context makes the call a no-op: the file, the list and the tab bar are all
            // left alone.
            if (context == null) return

            if (isBookDownloaded(bookId, context)) {
                // Example: bookId 42 with user id 7 resolves to <external
                // files>/books/42_7_secured.epub; files in the samples folder are never looked at
                // here.
                val file = File(
                    context.getExternalFilesDir("books").toString() +
                            File.separator + "${bookId}_${AppPreferences.getUserId()}_secured.epub"
                )
                // The id list is rewritten only when the delete succeeds, so a failed delete
                // leaves the book listed as downloaded.
                if (file.delete()) {
                    val bookList = BookSharedPrefs.getDownloadedBooksIdList()
                    if (bookList.contains(bookId)) {
                        // The remove call runs inside the printed string template, so this line
                        // both logs and removes the id; deleting the println would leave the id in
                        // the list.
                        println("Book id removed from list : ${bookList.remove(bookId)} $bookId")
                    }
                    // The list is written back whether or not the id was present.
                    BookSharedPrefs.putList("DOWNLOADED_BOOKS", bookList)
                }
            }

            // The removed book was the one shown in the tab bar, so reset it to the default cover
            if (bookId == AppPreferences.getContinueReadingBook(AppPreferences.getUserId().toString()).id) {
                // This check runs even when no file existed; the cast throws ClassCastException
                // unless the context is a HomeActivity.
                val homeActivity = context as HomeActivity
                val tabbarComponent = homeActivity.findCachedView(ViewIds.tabbar) as TabbarComponent
                // Shows the default cover with 5.5 dp rounded corners, then shows the no-book logo
                // and hides the percentage text.
                Glide.with(tabbarComponent.context).load(R.mipmap.img_default_book).apply(
                    RequestOptions().transform(RoundedCorners(dpToPx(tabbarComponent.context, 5.5f)))
                ).into(tabbarComponent.findViewById<ImageView>(ViewIds.book_percentage_image))
                (tabbarComponent.findViewById<ImageView>(ViewIds.no_book_logo)).visibility = View.VISIBLE
                (tabbarComponent.findViewById<TextView>(ViewIds.book_percentage_textview)).visibility = View.INVISIBLE
            }
        }

        /**
         * Only the file under books is checked, not the id list, so the answer rests on file
         * presence alone.
         */
        fun isBookDownloaded(bookId: Int, context: Context?): Boolean {
            if (context == null) return false
            val file = File(
                context.getExternalFilesDir("books").toString() +
                        File.separator + "${bookId}_${AppPreferences.getUserId()}_secured.epub"
            )
            return file.exists()

        }

        fun downloadBook(
            body: ResponseBody,
            bookId: Int,
            context: Context?,
            isSample: Boolean
        ): Boolean {
            if(context == null) return false
            return try {
                // Samples go to a separate folder under the same file name, so isBookDownloaded
                // and removeBook never see them.
                val fileLocation = if(isSample) "samples" else "books"
                val filePath = context.getExternalFilesDir(fileLocation).toString() +
                        File.separator + "${bookId}_${AppPreferences.getUserId()}_secured.epub"
                val file = File(filePath)
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    val fileReader = ByteArray(4096)
                    // Used only in the log line; OkHttp returns -1 when the length is unknown.
                    val fileSize = body.contentLength()
                    var fileSizeDownloaded: Long = 0
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(file)
                    // Copies in 4096-byte chunks until read returns -1 at end of stream; a
                    // 10,000-byte body takes writes of 4096, 4096 and 1808 bytes.
                    while (true) {
                        val read: Int = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        fileSizeDownloaded += read.toLong()
                        Log.d("TAG", "file download: $fileSizeDownloaded of $fileSize")
                    }
                    outputStream.flush()
                    if (!isSample)
                        // Only full books enter the downloaded list, and only after the whole body
                        // has been written and flushed.
                        BookSharedPrefs.addBookIdToDownloadList(bookId)
                    true
                } catch (e: IOException) {
                    // A failed read or write removes the partial file so isBookDownloaded does not
                    // later report it as downloaded.
                    file.delete()
                    false
                } finally {
                    // Runs on success and on failure; the null checks cover a failure before a
                    // stream was opened.
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                // Catches an IOException escaping the inner block, such as one thrown by close in
                // finally.
                false
            }
        }
    }

}
