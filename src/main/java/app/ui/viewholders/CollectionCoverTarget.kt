/*
 * Glide target for a featured collection's cover. A successful drawable is passed to coverView
 * through a second Glide request. On failure, the default book image is shown instead, with its
 * corners rounded by 6.95 dp, converted to pixels by dpToPx on the holder's context.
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

class CollectionCoverTarget(private val holder: FeaturedCollectionHolder,
                            private val coverView: ImageView)
    : SimpleTarget<Drawable>() {
    /**
     * The fallback carries its own rounding because it is a new request, separate from whatever
     * options the caller set on the first one.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(holder.itemView.context)
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions().transform(RoundedCorners(
                holder.itemView.context.dpToPx(6.95f))))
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
