package app.ui.callbacks

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

/**
 * Receives a promotion banner already rounded by the request; a failed load shows the default
 * image instead.
 */
class BannerImageRequestListener(
    private val fragment: BookstoreFragment,
    private val imageView: ImageView
) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (fragment.activity != null) fragment.loadDefaultRoundedImage(imageView)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Glide.with(imageView).load(resource).into(imageView)
    }
}
