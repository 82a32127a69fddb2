/*
 * Glide target for the book cover. If the remote load fails, it starts a second request for the
 * placeholder resource with the same request options into the same ImageView. If it succeeds, it
 * loads the delivered drawable into that view.
 */
package app.bookdetails

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class BookImageTarget(val activity: BookDetailsActivity, val imageView: ImageView,  val placeholderResId: Int, val requestOptions: BaseRequestOptions<*>) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(activity.applicationContext).load(placeholderResId).apply(requestOptions).into(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // No options are applied, so the drawable shows as the original request produced it.
        Glide.with(activity.applicationContext).load(resource).into(imageView)
    }

}
