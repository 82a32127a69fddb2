/*
 * Data-binding adapters for book items: a rounded cover loaded through Glide, a title label and a
 * comma-joined author line. Null or empty input is ignored, so the view keeps whatever it showed
 * before.
 */
@file:JvmName("BookBindingKt")

package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.util.dpToPx
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@BindingAdapter("cover")
fun ImageView.loadBookCover(coverUrl: String?) {
    if (coverUrl.isNullOrEmpty().not()) {
        // Rounded corner request options
        val options = RequestOptions().transform(RoundedCorners(dpToPx(this.context, 6.95f)))
        // The same options reach CoverFallbackTarget, so the img_default_book fallback gets the
        // 6.95 dp corners a loaded cover would have.
        Glide.with(this.context)
            .load(coverUrl!!)
            .apply(options)
            .into(CoverFallbackTarget(this.context, this, R.mipmap.img_default_book, options))
    }
}

@BindingAdapter("title")
fun TitleLabelComponent.setTitleText(title: String?) {
    if (title.isNullOrEmpty().not()) {
        this.text = title!!
    }
}

@BindingAdapter("author_name")
fun TextView.setAuthorNames(authors: ArrayList<AuthorResponseModel>?) {
    if (authors.isNullOrEmpty().not()) {
        val sb = StringBuilder()
        for (author in authors!!) {
            sb.append(author.name).append(",")
        }
        // Two authors build "A,B," and dropping the last character gives "A,B"; a non-empty list
        // always leaves a trailing comma to drop.
        val authorText = sb.toString()
        // Drop the trailing separator
        this.text = authorText.substring(0, authorText.length - 1)
    }
}
