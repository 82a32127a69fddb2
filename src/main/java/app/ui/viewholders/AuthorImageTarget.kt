/*
 * Glide target that shows a loaded author picture in the holder's author image view. When the load
 * fails, it shows a bundled default profile image cropped to a circle instead.
 */
package app.ui.viewholders

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.widget.ImageView
import rs.laguna.edenbooks.R

class AuthorImageTarget(val holder: AuthorHolder) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The fallback is loaded through a second Glide request into the same view, so a failed
        // load does not leave the view blank.
        Glide.with(holder.itemView.context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions.circleCropTransform())
            .into(holder.view.findViewById<ImageView>(R.id.searched_author_image))
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The ready drawable is passed through a fresh Glide load into the same view with no crop,
        // so only the fallback is circular.
        Glide.with(holder.itemView.context).load(resource)
            .into(holder.view.findViewById<ImageView>(R.id.searched_author_image))
    }
}
