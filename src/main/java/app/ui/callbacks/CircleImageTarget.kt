/*
 * Glide target for a circular profile image: a loaded drawable is shown in the CircleImageView,
 * and a failed load falls back to the default profile image.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R

class CircleImageTarget(
    private val context: Context,
    private val view: CircleImageView
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(context).load(resource).into(view)
    }

    /**
     * The fallback image is circle-cropped and loaded with the same context as a successful
     * result.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions.circleCropTransform())
            .into(view)
    }
}
