/*
 * Glide target for an item icon row: it shows the loaded drawable in the holder's icon view, or
 * the default book image with rounded corners on failure.
 */
package app.ui.viewholders

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R
import app.util.dpToPx

class BookImageTarget(val holder: ItemIconAdapter.ItemIconHolder, val context: Context) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The 6.95 dp corner radius is converted to pixels with the icon view's context, so it
        // scales with screen density.
        Glide.with(context)
            .load(R.mipmap.img_default_book)
            .apply(
                RequestOptions().transform(RoundedCorners(holder.itemIcon.context.dpToPx(6.95f)))
            )
            .into(holder.itemIcon)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The loaded image is shown without rounding, unlike the fallback.
        Glide.with(context)
            .load(resource)
            .into(holder.itemIcon)
    }
}
