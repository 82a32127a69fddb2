package app.ui.viewholders

import android.graphics.drawable.Drawable
import app.util.UrlHelper

/**
 * Reads the book at collection.position, so that position must still be a valid index into
 * holder.books.
 */
class SaveBookImageLambda(val collection: CollectionRef, val drawable: Drawable) : () -> Unit {

    /**
     * A cover loaded for the book at position of a grid row, from url.
     */
    class CollectionRef(val holder: MyBookGridHolder, val position: Int, val url: String)

    override fun invoke() {
        // Throws IndexOutOfBoundsException if books has shrunk below position.
        val id = collection.holder.books[collection.position].id
        val uri = UrlHelper.buildBookUrl(collection.url)
        val imageSharedPrefs = collection.holder.imageSharedPrefs
        val context = collection.holder.itemView.context
        MyBookGridHolder.SaveBookImageTask(id, drawable, uri, imageSharedPrefs, context).execute()
    }
}
