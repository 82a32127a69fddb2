package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R

/**
 * Both callbacks use the application context, not the context passed in. A cleared load falls back
 * to img_default_book.
 */
class CoverImageTarget(val context: Context, val imageView: CircleImageView) : o2.b.a.q.h.c<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(this.context.applicationContext)
            .a(resource)
            .a(imageView)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        o2.b.a.b.c(context.applicationContext)
            .a(R.mipmap.img_default_book)
            .a(o2.b.a.q.e.d())
            .a(imageView)
    }
}
