/*
 * Dashboard header that finds two BadgeIconComponent icons and a profile image in its inflated
 * layout. loadCircleProfilePicture turns the given path into a URL with UrlHelper.buildBookUrl and
 * fetches it with Glide. It shows the result circle-cropped in the profile view, or a bundled
 * default image when the load fails.
 */
package rs.laguna.edenbooks.ui.view.components.dashboard_header_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import rs.laguna.edenbooks.R
import app.util.UrlHelper

class HeaderComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var firstIcon: BadgeIconComponent
    lateinit var secondIcon: BadgeIconComponent
    lateinit var profile_picture: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_header_component, this, true)

        firstIcon = findViewById(R.id.first_icon)
        secondIcon = findViewById(R.id.second_icon)
        profile_picture = findViewById(R.id.dashboard_profile_image)
    }

    fun loadCircleProfilePicture(url: String) {
        // Disk caching covers all data, but the memory cache is skipped, so each call reads from
        // the disk cache or the network again.
        Glide.with(context).load(UrlHelper.buildBookUrl(url)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).apply(RequestOptions.circleCropTransform())
                .into(object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(drawable: Drawable?) {
                        // The fallback is also circle-cropped so that it matches the shape of a
                        // loaded picture.
                        Glide.with(getContext()).load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform()).into(profile_picture)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                        // The drawable is already circle-cropped by the first request, so it is
                        // loaded into the view with no further transform.
                        Glide.with(getContext()).load(resource).into(profile_picture)
                    }
                })
    }
}
