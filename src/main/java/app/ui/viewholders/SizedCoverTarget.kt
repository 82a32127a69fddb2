/*
 * Glide target for a book cover whose fallback rounding is chosen by the caller. A successful
 * drawable goes to coverView through a second Glide request. On failure, the default book image is
 * loaded there with corners of size dp, converted to pixels by dpToPx.
 */
package app.ui.viewholders

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

class SizedCoverTarget(private val holder: BookHolder2,
                       private val coverView: ImageView,
                       private val size: Int)
    : SimpleTarget<Drawable>() {
    /**
     * Unlike the other cover targets, this one takes its radius from the constructor's size, so a
     * size of 8 rounds the fallback by dpToPx(8f) pixels.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(holder.itemView.context)
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions()
                .transform(RoundedCorners(holder.itemView.context.dpToPx(size.toFloat()))))
            .into(coverView)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        Glide.with(holder.itemView.context).load(resource)
            .into(coverView)
    }
}
