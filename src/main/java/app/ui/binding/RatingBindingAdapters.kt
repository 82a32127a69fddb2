/*
 * Binds review ratings and thumb counts. rating passes whole stars as a Double to
 * StarsRatingComponent, and thumbUp and thumbDown both print their count as plain text.
 */
@file:JvmName("RatingBindingAdapters")

package app.ui.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent

@BindingAdapter("rating")
fun setRating(view: StarsRatingComponent, stars: Int) = view.setStarsNumber(stars.toDouble())

@BindingAdapter("thumbUp")
fun setThumbUp(view: TextView, count: Int) {
    view.text = count.toString()
}

@BindingAdapter("thumbDown")
fun setThumbDown(view: TextView, count: Int) = setThumbUp(view, count)
