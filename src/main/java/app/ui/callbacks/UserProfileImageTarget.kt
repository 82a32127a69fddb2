/*
 * Glide target for the profile screen's picture: a loaded drawable is shown in the fragment's
 * fragmentProfilePic view, and a failed load shows the default profile image, circle-cropped.
 */
package app.ui.callbacks

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.home.*

class UserProfileImageTarget(
    private val fragment: UserProfileFragment
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Both paths reach the view through fragment.fragment and take the context from its root.
        Glide.with(fragment.fragment.root.context)
            .load(resource)
            .into(fragment.fragment.fragmentProfilePic)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(fragment.fragment.root.context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions.circleCropTransform())
            .into(fragment.fragment.fragmentProfilePic)
    }
}
