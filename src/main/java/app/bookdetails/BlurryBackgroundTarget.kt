/*
 * Glide target that sets the loaded drawable as the background of the blurry_layout view, looked
 * up on each callback. With no failure override, a failed load leaves the background unchanged.
 */
package app.bookdetails

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.ViewIds
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class BlurryBackgroundTarget(private val activity: BookDetailsActivity) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val blurImageView = activity.findViewById<View>(ViewIds.blurry_layout)
        blurImageView.background = resource
    }
}
