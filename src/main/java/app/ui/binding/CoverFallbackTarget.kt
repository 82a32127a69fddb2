/*
 * Glide target that hands a loaded drawable to an image view and, on failure, loads a placeholder
 * resource chosen by the caller.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions

class CoverFallbackTarget(
    val context: Context,
    val imageView: ImageView,
    @DrawableRes val placeholderId: Int,
    val options: BaseRequestOptions<*>
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(context)
            .load(resource)
            .into(imageView)
    }

    /**
     * The caller's options are reused so the placeholder gets the same transform, such as rounded
     * corners, as the cover it replaces.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(context)
            .load(placeholderId)
            .apply(options)
            .into(imageView)
    }
}
