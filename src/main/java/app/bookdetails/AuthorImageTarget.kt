/*
 * Glide target for the author avatar. If the remote load fails, it starts a second Glide request
 * for the placeholder resource into the same circle view, using the same request options. If it
 * succeeds, it loads the delivered drawable into that view.
 */
package app.bookdetails

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class AuthorImageTarget(val activity: BookDetailsActivity, val authorImageView: CircleImageView,  val placeholderResId: Int, val requestOptions: BaseRequestOptions<*>) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(activity.applicationContext).load(placeholderResId).apply(requestOptions).into(authorImageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // No options are applied here, so the drawable keeps only the transform the original
        // request already applied.
        Glide.with(activity.applicationContext).load(resource).into(authorImageView)
    }

}
