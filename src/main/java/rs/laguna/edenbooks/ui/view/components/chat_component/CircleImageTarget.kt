/*
 * Glide target for round avatars: a loaded bitmap goes straight into the CircleImageView, and a
 * failed load starts a second Glide request for the bundled default picture.
 */
package rs.laguna.edenbooks.ui.view.components.chat_component

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R

/**
 * Shows a chat participant's avatar; on failure the default picture.
 */
class CircleImageTarget(val context: Context, val imageView: CircleImageView) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
        // The fallback goes through circleCropTransform so it is round like a loaded avatar;
        // errorDrawable is ignored.
        Glide.with(context).load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform()).into(imageView)
    }
}
