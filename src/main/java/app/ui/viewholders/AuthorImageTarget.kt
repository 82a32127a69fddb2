package app.ui.viewholders

import android.graphics.drawable.Drawable
import android.widget.ImageView
import rs.laguna.edenbooks.R

/**
 * Both callbacks look up searched_author_image again. On failure, the default profile image is
 * shown.
 */
class AuthorImageTarget(val holder: AuthorHolder) : o2.b.a.q.h.g<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        o2.b.a.b.c(holder.itemView.context)
            .a(R.mipmap.img_profile_default_f)
            .a(o2.b.a.q.e.d())
            .a(holder.view.findViewById<ImageView>(R.id.searched_author_image))
    }

    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        o2.b.a.b.c(holder.itemView.context).a(resource)
            .a(holder.view.findViewById<ImageView>(R.id.searched_author_image))
    }
}
