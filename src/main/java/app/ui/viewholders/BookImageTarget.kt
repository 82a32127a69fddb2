package app.ui.viewholders

import android.content.Context
import android.graphics.drawable.Drawable
import rs.laguna.edenbooks.R
import app.util.dpToPx

/**
 * Shows the loaded drawable in holder.itemIcon, or the default book image if loading fails.
 */
class BookImageTarget(val holder: ItemIconAdapter.ItemIconHolder, val context: Context) : o2.b.a.q.h.g<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // 6.95 dp is converted to pixels for this device before it is passed on.
        o2.b.a.b.c(context)
            .a(R.mipmap.img_default_book)
            .a(
                o2.b.a.q.e().a(
                    o2.b.a.m.o.c.y(holder.itemIcon.context.dpToPx(6.95f)),
                    true
                )
            )
            .a(holder.itemIcon)
    }

    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(context)
            .a(resource)
            .a(holder.itemIcon)
    }
}
