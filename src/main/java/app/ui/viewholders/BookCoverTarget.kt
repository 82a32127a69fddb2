package app.ui.viewholders

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.UrlHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.jetbrains.anko.doAsync
import rs.laguna.edenbooks.R

/**
 * Single book cover image load handler.
 */

class BookCoverTarget(val holder: BookHolder, val uri: String, val imageView: ImageView) : o2.b.a.q.h.g<Drawable>() {
    /**
     * On load failure, shows this book's saved copy if prefs list one, otherwise the default
     * image.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
            holder.imageSharedPrefsModels = holder.imageSharedPrefs.models
            var isNotPresentInList = true
            for (obj in holder.imageSharedPrefsModels) {
                if (holder.book.id == obj.bookId) {
                    val imagePath = obj.bookImage
                    val imageName = obj.imageName
                    // An entry with an empty path still counts as present, so no image is shown
                    // for it.
                    if (imagePath.isNotEmpty()) {
                        try {
                            // Only a missing file is caught. Other errors propagate.
                            val bitmap = BitmapFactory.decodeStream(FileInputStream(File(imagePath, imageName)))
                            o2.b.a.b.c(holder.itemView.context)
                                .a(bitmap)
                                .a(imageView)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    isNotPresentInList = false
                }
            }
            if (isNotPresentInList) {
                o2.b.a.b.c(holder.itemView.context)
                    .a(R.mipmap.img_default_book)
                    .a(imageView)
            }
    }

    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        // Every successful load queues a save; SaveBookImageTask skips ids that are already
        // stored.
        doAsync {
            val id = holder.book.id
            val bookUrl = UrlHelper.buildBookUrl(uri)
            val imageSharedPrefs = holder.imageSharedPrefs
            val context = holder.itemView.context
            BookHolder.SaveBookImageTask(id, resource, bookUrl, imageSharedPrefs, context).execute()
        }
        // The image is shown without waiting for the save.
        o2.b.a.b.c(holder.itemView.context).a(resource)
            .a(imageView)
    }
}
