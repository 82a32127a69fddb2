/*
 * Shows a book cover in the given image view and keeps a local copy of it. When the network image
 * arrives, it is displayed and handed to the holder's save task. When loading fails, the holder's
 * saved image entries are searched by book id for a stored file to show instead. Books with no
 * entry, or whose file cannot be opened, get the default book image. The holder's book and
 * imageSharedPrefs must be set before either callback runs.
 */
package app.ui.viewholders

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.widget.ImageView
import app.util.UrlHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import rs.laguna.edenbooks.R

/**
 * Single book cover image load handler.
 */

class BookCoverTarget(val holder: BookHolder, val uri: String, val imageView: ImageView) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
            // The holder's list is replaced by the prefs' current models before the search.
            holder.imageSharedPrefsModels = holder.imageSharedPrefs.models
            var isNotPresentInList = true
            for (obj in holder.imageSharedPrefsModels) {
                if (holder.book.id == obj.bookId) {
                    val imagePath = obj.bookImage
                    val imageName = obj.imageName
                    // An entry with an empty path still counts as found, so the view is left as it
                    // is and no default image is loaded.
                    if (imagePath.isNotEmpty()) {
                        try {
                            // The file is opened from the saved directory plus the file name, and
                            // use closes the stream after decoding.
                            val bitmap = FileInputStream(File(imagePath, imageName)).use { BitmapFactory.decodeStream(it) }
                            Glide.with(holder.itemView.context)
                                .load(bitmap)
                                .into(imageView)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            Glide.with(holder.itemView.context)
                                .load(R.mipmap.img_default_book)
                                .into(imageView)
                        }
                    }
                    // This is set for each matching entry; if several entries share the id, each
                    // one loads into the view in turn.
                    isNotPresentInList = false
                }
            }
            if (isNotPresentInList) {
                Glide.with(holder.itemView.context)
                    .load(R.mipmap.img_default_book)
                    .into(imageView)
            }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        run {
            val id = holder.book.id
            val bookUrl = UrlHelper.buildBookUrl(uri)
            val imageSharedPrefs = holder.imageSharedPrefs
            val context = holder.itemView.context
            // Saving runs on an AsyncTask that is started before the image is shown; it skips
            // books already listed in the prefs.
            BookHolder.SaveBookImageTask(id, resource, bookUrl, imageSharedPrefs, context).execute()
        }
        Glide.with(holder.itemView.context).load(resource)
            .into(imageView)
    }
}
