/*
 * Glide target that puts a loaded drawable into an ImageView's background rather than its image.
 * If the load fails, the default book image is loaded with the holder's requestOptions and is also
 * set as the background.
 */
package app.ui.viewholders

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

class CategoryBackgroundTarget(private val holder: ResponsiveHolder,
                               private val view: ImageView)
    : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The inner target overrides only onResourceReady, so if this fallback load also fails,
        // the background stays as it was.
        Glide.with(holder.itemView.context)
            .load(R.mipmap.img_default_book)
            .apply(holder.requestOptions)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.background = resource
                }
            })
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        view.background = resource
    }
}
