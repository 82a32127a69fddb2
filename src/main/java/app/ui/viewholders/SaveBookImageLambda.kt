package app.ui.viewholders

import android.graphics.drawable.Drawable
import app.util.UrlHelper
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Reads the book at collection.position, so that position must still be a valid index into
 * holder.books.
 */
class SaveBookImageLambda(val collection: BookCollectionHolder.CollectionRef, val drawable: Drawable) :
    (AnkoAsyncContext<BookCollectionHolder.CollectionRef>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<BookCollectionHolder.CollectionRef>) {
        // Throws IndexOutOfBoundsException if books has shrunk below position.
        val id = collection.holder.books[collection.position].id
        val uri = UrlHelper.buildBookUrl(collection.url)
        val imageSharedPrefs = collection.holder.imageSharedPrefs
        val context = collection.holder.itemView.context
        BookCollectionHolder.SaveBookImageTask(id, drawable, uri, imageSharedPrefs, context).execute()
    }
}
