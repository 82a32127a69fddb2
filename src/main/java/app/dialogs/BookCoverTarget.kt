/*
 * Serves as the Glide target for a book cover load and places the result into the cover ImageView
 * by starting a second Glide load with the owning dialog's context. If the load fails, it shows
 * the bundled default book image instead, rounded by 9.95 dp converted to pixels.
 */
package app.dialogs

import android.graphics.drawable.Drawable
import android.widget.ImageView

import app.util.dpToPx

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import rs.laguna.edenbooks.R

class BookCoverTarget(val bookDialog: BookOptionsDialog2, val coverView: ImageView) :
    SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(bookDialog.context)
            .load(resource)
            .into(coverView)
    }

    /**
     * The error drawable passed in is ignored, and the rounding is set here because this fallback
     * image is a new request that doesn't share the original request's transform.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(bookDialog.context)
            .load(R.mipmap.img_default_book)
            .apply(bitmapTransform(RoundedCorners(dpToPx(bookDialog.context, 9.95f))))
            .into(coverView)
    }
}
