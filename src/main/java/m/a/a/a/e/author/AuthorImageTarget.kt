/*
 * Receives the circle-cropped author photo requested by AboutAuthorObserver and shows it in the
 * author image view. If the load fails, it shows a circle-cropped default profile picture in the
 * same view instead.
 */
package m.a.a.a.e.author

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.binding.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity

class AuthorImageTarget(private val activity: AboutAuthorActivity) : SimpleTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(activity.applicationContext).load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform()).into(activity.findCachedViewById(ViewIds.author_image) as ImageView)

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The drawable arrives already cropped, so it is loaded again without options only to
        // place it in the view.
        Glide.with(activity.applicationContext).load(resource).into(activity.findCachedViewById(ViewIds.author_image) as ImageView)

    }
}
