/*
 * Receives the outcome of a banner image request from BannerPagerAdapter. A loaded drawable,
 * already rounded by that request, is passed straight back to Glide for the image view. A failed
 * load shows the default book image instead, rounded by the radius given at construction, which is
 * converted from dp to pixels.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

class BannerImageTarget(
    private val adapter: BannerPagerAdapter,
    private val imageView: ImageView,
    private val size: Int
) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(adapter.context)
            .load(R.mipmap.img_default_book)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(dpToPx(adapter.context, size.toFloat()))
                )
            )
            .into(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(adapter.context)
            .load(resource)
            .into(imageView)
    }
}
