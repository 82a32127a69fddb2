package rs.laguna.edenbooks.ui.view.components.dashboard_header_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.dashboard_header_component.view.*
import app.image.b
import o2.b.a.m.m.k
import o2.b.a.q.e
import o2.b.a.q.h.g
import rs.laguna.edenbooks.R
import app.util.UrlHelper

class HeaderComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var firstIcon: BadgeIconComponent
    lateinit var secondIcon: BadgeIconComponent
    lateinit var profile_picture: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_header_component, this, true)

        firstIcon = first_icon
        secondIcon = second_icon
        profile_picture = dashboard_profile_image
    }

    /**
     * url is passed through UrlHelper.buildBookUrl first. Either outcome ends in
     * dashboard_profile_image: the loaded drawable on success, img_profile_default_f on failure.
     */
    fun loadCircleProfilePicture(url: String) {
        b.c(context).a(UrlHelper.buildBookUrl(url)).a(k.a_5).a(true).a(e.d())
                .a(object : g<Drawable>() {
                    override fun onLoadFailed(drawable: Drawable?) {
                        // A failed load shows the bundled default picture instead of leaving the
                        // previous image.
                        b.c(getContext()).a(R.mipmap.img_profile_default_f).a(e.d()).a(dashboard_profile_image)
                    }

                    override fun onResourceReady(resource: Drawable, transition: o2.b.a.q.i.b<in Drawable>?) {

                        b.c(getContext()).a(resource).a(dashboard_profile_image)
                    }
                })
    }
}
