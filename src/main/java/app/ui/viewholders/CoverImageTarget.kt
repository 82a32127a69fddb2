/*
 * Glide target that draws a bestseller cover into the given image view, using the holder only for
 * its context.
 */
package app.ui.viewholders

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.widget.ImageView
import app.util.dpToPx
import rs.laguna.edenbooks.R

/**
 * Cover image load handler; falls back to the default book image with rounded corners.
 */

class CoverImageTarget(val holder: BestsellerHolder, val imageView: ImageView) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Corners are rounded by 9.95 dp converted to pixels, a larger radius than the item icon
        // fallback uses.
        Glide.with(holder.itemView.context)
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions().transform(RoundedCorners(holder.itemView.context.dpToPx(9.95f))))
            .into(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // No rounding is applied here, so only the fallback image has rounded corners.
        Glide.with(holder.itemView.context).load(resource)
            .into(imageView)
    }
}
