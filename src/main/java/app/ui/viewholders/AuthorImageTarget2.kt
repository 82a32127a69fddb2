package app.ui.viewholders

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R

/**
 * Loads into the holder's author_image view, which is looked up on each callback. Failures show
 * the default profile image with RequestOptions.circleCropTransform() applied.
 */
class AuthorImageTarget2(private val holder: AuthorHolder2)
    : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(holder.itemView.context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions.circleCropTransform())
            .into(holder.rootView.findViewById<ImageView>(R.id.author_image))
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        Glide.with(holder.itemView.context).load(resource)
            .into(holder.rootView.findViewById<ImageView>(R.id.author_image))
    }
}
