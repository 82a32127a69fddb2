package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import de.hdodenhof.circleimageview.CircleImageView

/**
 * On failure it loads placeholderId with the same options the caller passed, so the fallback gets
 * the same styling as the original request.
 */
class CoverFallbackTarget(
    val context: Context,
    val imageView: CircleImageView,
    @DrawableRes val placeholderId: Int,
    val options: o2.b.a.q.a<*>
) : o2.b.a.q.h.g<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(context)
            .a(resource)
            .a(imageView)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        o2.b.a.b.c(context)
            .a(placeholderId)
            .a(options)
            .a(imageView)
    }
}
