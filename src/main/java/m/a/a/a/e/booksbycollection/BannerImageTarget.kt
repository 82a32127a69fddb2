/*
 * Glide target for the collection banner. A successful load puts the drawable into the image view,
 * and a failed load swaps in the default book image with rounded corners. Both paths start new
 * Glide requests on the application context, so they follow the application's lifecycle rather
 * than the activity's.
 */
package m.a.a.a.e.booksbycollection

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity

class BannerImageTarget(private val activity: BooksByCollectionActivity,
                        private val imageView: ImageView,
                        private val sizePx: Int) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Falls back to the default book image with the same rounded corners
        val requestBuilder =  Glide.with(activity.applicationContext)
            .load(R.mipmap.img_default_book)

        // sizePx goes through dpToPx here, so callers pass the radius in dp, as
        // BooksCollectionObserver does with activity.radius.
        val requestOptions = RequestOptions().transform(RoundedCorners(dpToPx(activity.applicationContext,
            sizePx.toFloat())))

        requestBuilder.apply(requestOptions).into(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(activity.applicationContext)
            .load(resource)
            .into(imageView)
    }
}
