/*
 * Holds one book's data together with the image prefs it uses, and provides the background task
 * that writes a book's cover to app storage. The task checks the prefs list for the book id. It
 * then writes the bitmap as a PNG named after that id into a private directory. Finally it appends
 * an entry and stores the whole list as JSON under the BOOK_IMAGES key.
 */
package app.ui.viewholders

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.util.Log
import android.view.View
import app.ui.adapter.BaseViewHolder
import app.util.ImageSharedPrefs
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import rs.laguna.edenbooks.model.ImageSharedPrefsModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel

/**
 * Containing holder for individual book data.
 * Also contains an AsyncTask for saving its book image.
 */

class BookHolder(view: View) : BaseViewHolder(view) {

    /**
     * The task captures plain values instead of the holder; as with any AsyncTask, each instance
     * may be executed only once.
     */
    class SaveBookImageTask(
        var bookId: Int,
        var drawable: Drawable,
        var uri: String,
        val imageSharedPrefs: ImageSharedPrefs,
        val context: Context
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            var isAlreadyPresent = false
            // This is a linear scan; a book that is already listed is not written again, even if
            // its file is gone.
            for (model in imageSharedPrefs.models) {
                if (model.bookId == bookId) {
                    isAlreadyPresent = true
                }
            }
            if (!isAlreadyPresent) {
                // Only a BitmapDrawable can be saved; any other drawable is not stored.
                val loadedBitmap = (drawable as? BitmapDrawable)?.bitmap ?: return null
                val cw = ContextWrapper(context)
                val directory = cw.getDir("bookImages", Context.MODE_PRIVATE)
                if (!directory.exists()) {
                    directory.mkdir()
                }
                // The name is the id alone, so book 42 becomes 42.png, and a later save for the
                // same id would overwrite that file.
                val imageName = "$bookId.png"
                val file = File(directory, imageName)
                try {
                    FileOutputStream(file).use { fos ->
                        loadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                } catch (e: Exception) {
                    // A failed write is logged and no prefs entry is added.
                    Log.e("SAVE_IMAGE", e.message, e)
                    return null
                }
                if (directory.absolutePath.isNotEmpty()) {
                    // The new entry is added to the list returned by models, and that list is then
                    // serialized, so the stored JSON holds the earlier entries plus this one.
                    val imageSharedPrefsModels = imageSharedPrefs.models
                    imageSharedPrefsModels.add(
                        ImageSharedPrefsModel(
                            bookId, directory.absolutePath, uri, imageName
                        )
                    )

                    val json = Gson().toJson(imageSharedPrefsModels)

                    val editor = imageSharedPrefs.prefs.edit()
                    editor.putString("BOOK_IMAGES", json)
                    // apply updates the in-memory prefs at once and writes to disk asynchronously.
                    editor.apply()
                }
            }
            return null
        }
    }

    /**
     * BookCoverTarget fills this from the prefs when a cover load fails.
     */
    var imageSharedPrefsModels = ArrayList<ImageSharedPrefsModel>()

    /**
     * Both cover target callbacks read this, so it must be set before a load starts.
     */
    lateinit var imageSharedPrefs: ImageSharedPrefs

    lateinit var book: BookResponseModel
}
