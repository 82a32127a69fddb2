/*
 * Receives the author background drawable requested by AboutAuthorObserver and sets it as the
 * background of the blurry layout view. No failure handler is overridden here.
 */
package m.a.a.a.e.author

import android.graphics.drawable.Drawable
import app.binding.ViewIds
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity

class AuthorBackgroundTarget(private val activity: AboutAuthorActivity) : SimpleTarget<Drawable>(){

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val layout = activity.findCachedViewById(ViewIds.blurry_layout)
        layout.background = resource
    }
}
