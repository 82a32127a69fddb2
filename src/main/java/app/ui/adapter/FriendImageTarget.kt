/*
 * Receives the outcome of a friend picture request and draws into the holder's friendImage view. A
 * loaded drawable is shown without further options, and a failed load falls back to the default
 * profile image with rounded corners.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

class FriendImageTarget(
    private val holder: FriendsAdapter.FriendViewHolder,
    private val context: Context
) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(context)
            .load(R.mipmap.img_profile_default_f)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(dpToPx(holder.friendImage.context, CORNER_RADIUS))
                )
            )
            .into(holder.friendImage)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(context)
            .load(resource)
            .into(holder.friendImage)
    }

    companion object {
        /**
         * Corner radius in dp, converted to pixels with the image view's own context before the
         * fallback image is rounded.
         */
        private const val CORNER_RADIUS = 6.95f
    }

}
