/*
 * Glide target that sets a loaded drawable as the background of the dashboard's items_holder
 * layout.
 */
package app.ui.callbacks

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import app.binding.ViewIds
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.ui.view.home.DashboardFragment

/**
 * Target za Glide koji učitanu sliku postavlja kao pozadinu
 * items_holder prikaza na Dashboard-u.
 */
class DashboardBackgroundTarget(
    private val fragment: DashboardFragment
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // requireView throws if the fragment has no view when the image arrives, so the fragment's
        // view must still exist at that point.
        val holder = fragment.requireView().findViewById<LinearLayout>(ViewIds.items_holder)
        holder.background = resource
    }
}
