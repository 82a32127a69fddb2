/*
 * Glide target for chat avatars that renders each outcome into a CircleImageView, making all three
 * of its requests through AppPreferences.appContext rather than a view or activity context.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.AppPreferences

/**
 * Shows the loaded drawable, and falls back to img_default_book when the load fails or is cleared.
 */
class ChatAvatarTarget(val imageView: CircleImageView) : CustomTarget<Drawable>() {
    /**
     * The decoded drawable goes through a fresh Glide request, so Glide fills the view rather than
     * it being set directly.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(AppPreferences.appContext)
            .load(resource)
            .into(imageView)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The fallback is circle-cropped to match the round avatars.
        Glide.with(AppPreferences.appContext)
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    /**
     * Runs when Glide clears this target, which setChatAvatar does through the view's tag before
     * each rebind.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        Glide.with(AppPreferences.appContext)
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
