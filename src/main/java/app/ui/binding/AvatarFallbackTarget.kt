/*
 * Routes the outcome of a Glide drawable load into a circular image view: a decoded drawable is
 * passed into the view through a second Glide request, and a failed load shows the
 * img_profile_default_f image circle-cropped instead, so the view never stays empty after a
 * failure.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AvatarFallbackTarget(
    val context: Context,
    val imageView: CircleImageView
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(context)
            .load(resource)
            .into(imageView)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
