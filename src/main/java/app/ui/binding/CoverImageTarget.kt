/*
 * Glide target for notification avatars that passes a loaded drawable into the CircleImageView
 * and, when the request is cleared, shows img_default_book circle-cropped; both requests use the
 * application context.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CoverImageTarget(val context: Context, val imageView: CircleImageView) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The drawable arrives already transformed by the caller's request, so no options are
        // added here.
        Glide.with(this.context.applicationContext)
            .load(resource)
            .into(imageView)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        Glide.with(context.applicationContext)
            .load(R.mipmap.img_default_book)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
