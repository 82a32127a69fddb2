/*
 * Glide target that puts a fetched drawable into a circular image view and, when the load fails,
 * shows the default profile image, circle-cropped, in its place.
 */
package app.profile.listener

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R

class CircleImageTarget(val context : Context,val view : CircleImageView) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(context)
            .load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform())
            .into(view)
        return
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The drawable is passed on as-is in a second Glide request, so any crop must come from
        // the request that fed this target.
        Glide.with(context)
            .load(resource)
            .into(view)
        return
    }
}
