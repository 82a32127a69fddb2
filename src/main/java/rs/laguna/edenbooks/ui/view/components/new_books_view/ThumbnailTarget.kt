/*
 * Glide target for new-book covers: a loaded drawable goes into the given ImageView, and a failed
 * load starts a second request for the bundled default cover.
 */
package rs.laguna.edenbooks.ui.view.components.new_books_view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

/**
 * Shows a new book's cover; on failure the default cover.
 */
class ThumbnailTarget(val component: NewBooksComponent, val imageView: ImageView) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Glide is bound to the component's context for this fallback; errorDrawable is ignored.
        Glide.with(component.context).load(R.mipmap.img_default_book).into(imageView)
    }
}
