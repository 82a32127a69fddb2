/*
 * Receives the result of a cover request for an order item row and shows it in the given
 * ImageView; only the holder's context is used, to start follow-up Glide requests.
 */
package app.ui.viewholders

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import rs.laguna.edenbooks.R

class ImageLoadTarget(private val holder: OrderItemHolder, private val image: ImageView) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Falls back to the default cover
        Glide.with(holder.itemView.context).load(R.mipmap.img_default_book)
            .apply(
                RequestOptions().transform(
                    RoundedCorners((9.95F * holder.itemView.context.resources.displayMetrics.density).toInt())))
            .into(image)
    }

    /**
     * Hands the decoded drawable to a new Glide request bound to the view, instead of setting it
     * on the view directly.
     */
    override fun onResourceReady(resource: Drawable, animation: Transition<in Drawable>?) {
        Glide.with(holder.itemView.context).load(resource).into(image)
    }
}
