package app.ui.viewholders

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.dpToPx
import rs.laguna.edenbooks.R

/**
 * Cover image load handler; falls back to the default book image with rounded corners.
 */

class CoverImageTarget(val holder: BestsellerHolder, val imageView: ImageView) : o2.b.a.q.h.g<Drawable>() {
    /**
     * On failure, 9.95 dp is converted to pixels and applied to the default image. On success, the
     * drawable is shown unchanged.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        o2.b.a.b.c(holder.itemView.context)
            .a(R.mipmap.img_default_book)
            .a(o2.b.a.q.e().a(
                o2.b.a.m.o.c.y(holder.itemView.context.dpToPx(9.95f)),
                true))
            .a(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(holder.itemView.context).a(resource)
            .a(imageView)
    }
}
