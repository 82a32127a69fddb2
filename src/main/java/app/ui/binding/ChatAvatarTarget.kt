package app.ui.binding

import android.graphics.drawable.Drawable
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R

/**
 * Shows the loaded drawable, and falls back to img_default_book when the load is cleared.
 */
class ChatAvatarTarget(val imageView: CircleImageView) : o2.b.a.q.h.c<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(o2.d.l.a())
            .a(resource)
            .a(imageView)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        o2.b.a.b.c(o2.d.l.a())
            .a(R.mipmap.img_default_book)
            .a(o2.b.a.q.e.d())
            .a(imageView)
    }
}
