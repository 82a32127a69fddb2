/*
 * Receives the outcome of a Glide request for a circular image view. A loaded drawable is shown as
 * is, and a failed load shows the placeholder resource with the request options supplied by the
 * caller.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import de.hdodenhof.circleimageview.CircleImageView

class CircleImageTarget(
        private val context: Context,
        private val imageView: CircleImageView,
        private val placeholderRes: Int,
        private val requestOptions: BaseRequestOptions<*>) : SimpleTarget<Drawable>() {

    /**
     * The caller's options are applied only to the placeholder, never to a successfully loaded
     * drawable.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(context)
                .load(placeholderRes)
                .apply(requestOptions)
                .into(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(context)
                .load(resource)
                .into(imageView)
    }
}
