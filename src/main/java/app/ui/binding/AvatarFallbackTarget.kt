package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R

/**
 * Shows the loaded drawable. On failure it shows img_profile_default_f instead.
 */
class AvatarFallbackTarget(
    val context: Context,
    val imageView: CircleImageView
) : o2.b.a.q.h.g<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(context)
            .a(resource)
            .a(imageView)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        o2.b.a.b.c(context)
            .a(R.mipmap.img_profile_default_f)
            .a(o2.b.a.q.e.d())
            .a(imageView)
    }
}
