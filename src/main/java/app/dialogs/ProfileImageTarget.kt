/*
 * Glide target that receives a loaded Drawable and hands it to a second Glide request into a
 * CircleImageView. On failure it loads the default profile image with rounded corners instead, and
 * the host dialog only supplies the context for both requests.
 */
package app.dialogs

import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

class ProfileImageTarget(
    val host: android.app.Dialog,
    val imageView: CircleImageView) : SimpleTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable, transition: Transition<in Drawable>?) {

        Glide.with(host.context)
            .load(resource)
            .into(imageView)
    }

    /**
     * The fallback request does not use errorDrawable.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(host.context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions().transform(RoundedCorners(host.context.dpToPx(9.95f))))
            .into(imageView)
    }
}
