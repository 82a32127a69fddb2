/*
 * Glide target that draws a loaded drawable into the profile screen's picture view, or the
 * circle-cropped default profile image when the load fails. The view is looked up on the activity
 * at each callback, and the application context is used for the follow-up request.
 */
package app.profile.listener

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.binding.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

class ProfilePicTarget(private val activity : ProfileActivity) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(activity.applicationContext)
            .load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform())
            .into( activity.findViewById<ImageView>(ViewIds.profile_pic))
        return
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(activity.applicationContext)
            .load(resource)
            .into(activity.findViewById<ImageView>(ViewIds.profile_pic))
        return
    }
}
