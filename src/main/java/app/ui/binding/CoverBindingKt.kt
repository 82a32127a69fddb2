/*
 * Binds a cover into a CircleImageView: a null URL shows img_default_book directly, any other
 * value loads through Glide with 6.95 dp rounded corners, and CoverFallbackTarget swaps in the
 * same default if the load fails.
 */
@file:JvmName("CoverBindingKt")

package app.ui.binding

import androidx.databinding.BindingAdapter
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat

@BindingAdapter("cover_image")
fun CircleImageView.loadCoverImage(coverUrl: String?) {
    // Only null takes the direct path; an empty string still goes to Glide.
    if (coverUrl == null) {
        this.setImageDrawable(
            ContextCompat.getDrawable(this.context, R.mipmap.img_default_book)
        )
    } else {
        // Rounded corner request options
        val options = RequestOptions().transform(RoundedCorners(dpToPx(this.context, 6.95f)))
        Glide.with(this.context)
            .load(coverUrl)
            .apply(options)
            .into(CoverFallbackTarget(this.context, this, R.mipmap.img_default_book, options))
    }
}
