package m.a.a.a.e.author

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.binding.ViewIds
import o2.b.a.q.e
import o2.b.a.q.h.g
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity

class AuthorImageTarget(private val activity: AboutAuthorActivity) : g<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed author image falls back to the default profile picture.
        o2.b.a.b.c(activity.applicationContext).a(R.mipmap.img_profile_default_f).a(e.d()).a(activity.findCachedViewById(ViewIds.author_image) as ImageView)

    }

    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        // The loaded drawable is passed back through the loader into the image view.
        o2.b.a.b.c(activity.applicationContext).a(resource).a(activity.findCachedViewById(ViewIds.author_image) as ImageView)

    }
}
