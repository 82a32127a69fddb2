/*
 * Binds a recommended book card: author names, title and rating go into text views, and the cover
 * is loaded through Glide with corners sized by CornerRadius from ScreenSize. The downloaded flag
 * stored here is what RecommendedBookClickListener reads to choose between downloading the book
 * and opening its details.
 */
package app.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.adapter.BaseViewHolder
import app.util.ScreenSize
import app.util.CornerRadius
import app.util.UrlHelper
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel

class RecommendedBookHolder(view: View) : BaseViewHolder(view) {
    var downloaded: Boolean = false
    lateinit var recommendation: BookResponseModel

    /**
     * This must run before the card can be clicked, since the listener reads recommendation and
     * downloaded.
     */
    fun bind(obj: Any, position: Int, downloaded: Boolean) {
        recommendation = obj as BookResponseModel
        this.downloaded = downloaded
        val width = ScreenSize.width
        val height = ScreenSize.height
        val authorName = rootView.findViewById<TextView>(R.id.author_name)
        var authorString = ""
        // The string is rebuilt for each author, with a comma and a line break before every name
        // after the first. Authors A, B and C give "A,\nB,\nC", a single author gives just that
        // name, and no authors leave the text empty.
        for (i in recommendation.authors) {
            authorString = StringBuilder(authorString)
                .append(
                    if (authorString.isEmpty())
                        i.name
                    else ",\n" + i.name
                ).toString()
        }
        authorName.text = authorString
        val bookTitle = rootView.findViewById<TextView>(R.id.book_name)
        bookTitle.text = recommendation.title
        val rating = rootView.findViewById<TextView>(R.id.rating)
        rating.text = recommendation.rating
        // The corner radius in dp, computed from the shared ScreenSize.
        val radius = CornerRadius.fromScreenSize(height, width)
        val thumb = recommendation.thumb
        val coverView = rootView.findViewById<ImageView>(R.id.image)
        // The rounded-corner request goes into RecommendedCoverTarget, which passes the result on
        // to coverView or shows the default cover if the load fails.
        Glide.with(itemView.context)
            .load(UrlHelper.buildBookUrl(thumb)).apply(
                RequestOptions().transform(RoundedCorners(itemView.context
                    .dpToPx(radius.toFloat())))
            )
            .into(RecommendedCoverTarget(this, coverView))
        // The listener reads the holder at click time, so it sees whatever the latest bind stored.
        rootView.findViewById<ConstraintLayout>(R.id.recommended_container)
            .setOnClickListener(RecommendedBookClickListener(this))
    }

}
