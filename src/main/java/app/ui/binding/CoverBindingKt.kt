package app.ui.binding

import androidx.databinding.BindingAdapter
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import app.util.dpToPx

@BindingAdapter("cover_image")
fun CircleImageView.loadCoverImage(coverUrl: String?) {
    // Only null shows the default cover directly; an empty string is still requested.
    if (coverUrl == null) {
        this.setImageDrawable(
            n2.i.f.a.b(this.context, R.mipmap.img_default_book)
        )
    } else {
        // Rounded corner request options
        val options = o2.b.a.q.e().a(
            o2.b.a.m.o.c.y(dpToPx(this.context, 6.95f)),
            true
        )
        // The same options go to the request and to the target, so the fallback is styled like the
        // cover.
        o2.b.a.b.c(this.context)
            .a(coverUrl)
            .a(options)
            .a(CoverFallbackTarget(this.context, this, R.mipmap.img_default_book, options))
    }
}
