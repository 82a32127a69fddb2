package m.a.a.a.e.author

import android.graphics.drawable.Drawable
import app.binding.ViewIds
import o2.b.a.q.h.g
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity

class AuthorBackgroundTarget(private val activity: AboutAuthorActivity) : g<Drawable>(){

    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {
        val layout = activity.findCachedViewById(ViewIds.blurry_layout)
        // The loaded drawable becomes the whole layout's background, not an image view's content.
        layout.background = resource
    }
}
