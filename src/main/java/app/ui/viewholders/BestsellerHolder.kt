/*
 * Binds one bestseller row from a book model: its 1-based rank, authors, title, rating text and
 * stars, a rounded cover loaded through Glide, and the add-to-cart button's visibility and
 * opacity. The model is kept on the holder, and the same holder is passed to the three click
 * listeners set at the end of each bind, so every bind replaces both the data and the listeners.
 */
package app.ui.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent

import app.ui.adapter.BaseViewHolder
import app.util.AppPreferences
import app.util.UrlHelper

import unnamed.BookItemClickListener

class BestsellerHolder(view: View) : BaseViewHolder(view) {

    /**
     * Set on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bestsellerBook: BookResponseModel

    @SuppressLint("SetTextI18n")
    fun bind(obj: Any, position: Int, hideViews: Boolean) {
        // The caller must pass a BookResponseModel; any other type fails this cast with
        // ClassCastException.
        bestsellerBook = obj as BookResponseModel

        val bestsellerOrderNumber = itemView.findViewById<TextView>(R.id.bestseller_order_number)
        val bestsellerAuthor = itemView.findViewById<TextView>(R.id.bestseller_author)
        val bestsellerBookTitle = itemView.findViewById<TextView>(R.id.bestseller_book)
        val ratingNumber = itemView.findViewById<TextView>(R.id.rating_number)
        val ratingImage = itemView.findViewById<ImageView>(R.id.bestseller_book_image)
        val ratingStars = itemView.findViewById<StarsRatingComponent>(R.id.rating_stars)
        val topListMarkImage = itemView.findViewById<ImageView>(R.id.mark)

        // The order number and the mark are shown only when the flag is set
        if (!hideViews) {
            bestsellerOrderNumber.visibility = (View.GONE)
            topListMarkImage.visibility = (View.GONE)
        }

        // Position is 0-based, so the row at position 0 shows 1.
        bestsellerOrderNumber.text = (position + 1).toString()

        // Joins author names with a comma and a line break: authors A and B give "A,\nB", and an
        // empty author list leaves the field empty.
        var authorBuilder = ""
        for (i in bestsellerBook.authors) {
            authorBuilder = StringBuilder(authorBuilder)
                    .append(if (authorBuilder.isEmpty()) i.name
                    else StringBuilder(",\n").append(i.name).toString())
                    .toString()
        }

        bestsellerAuthor.text = (authorBuilder)
        bestsellerBookTitle.text = bestsellerBook.title
        ratingNumber.text = bestsellerBook.rating
        val url = bestsellerBook.thumb
        // Corner radius is 9.95 dp in pixels, truncated: at density 2.0 that is 19.9, so 19 px.
        // The result goes to CoverImageTarget rather than straight into the view, and a failed
        // load uses the default book image.
        Glide.with(itemView.context).load(UrlHelper.buildBookUrl(url))
                .apply(RequestOptions()
                        .transform(RoundedCorners((9.95F * itemView.context.resources.displayMetrics.density).toInt())))
                .error(R.mipmap.img_default_book).into(CoverImageTarget(this, ratingImage))
        // Parses the same rating text shown above; text that is not a number throws
        // NumberFormatException.
        ratingStars.setStarsNumber(bestsellerBook.rating.toDouble())

        if(AppPreferences.isUserSubscriber()) {
            itemView.findViewById<ImageView>(R.id.bestseller_add_to_cart).visibility = View.GONE
        }

        // A substring test, so any price text containing "-1" dims the button; every other price
        // restores full opacity.
        if (bestsellerBook.price.contains("-1"))
            itemView.findViewById<ImageView>(R.id.bestseller_add_to_cart).alpha = 0.3f
        else
            itemView.findViewById<ImageView>(R.id.bestseller_add_to_cart).alpha = 1f

        // The three areas differ only in the index 0, 1 or 2 given to their listener.
        itemView.findViewById<LinearLayout>(R.id.bestseller_container).setOnClickListener(BookItemClickListener(0, this@BestsellerHolder))
        itemView.findViewById<ConstraintLayout>(R.id.bestseller_options).setOnClickListener(BookItemClickListener(1, this@BestsellerHolder))
        itemView.findViewById<ImageView>(R.id.bestseller_add_to_cart).setOnClickListener(BookItemClickListener(2, this@BestsellerHolder))
    }
}
