/*
 * Horizontal row of five star images, redrawn on each setStarsNumber call and empty at first.
 */
package rs.laguna.edenbooks.ui.view.components.stars_rating_view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import rs.laguna.edenbooks.R
import kotlin.math.roundToInt

/**
 * Read-only row of five stars; setStarsNumber fills as many as the rounded rating.
 */
class StarsRatingComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stars = List(5) { ImageView(context).also { addView(it) } }

    init {
        orientation = HORIZONTAL
        setStarsNumber(0.0)
    }

    fun setStarsNumber(number: Double) {
        // roundToInt rounds ties up: 3.5 fills four stars and 3.4 fills three; ratings above 5
        // fill all five, ratings below 0.5 fill none, and NaN makes roundToInt throw.
        val full = number.roundToInt()
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < full) R.mipmap.ico_star_yellow else R.drawable.ic_action_star_border_gray)
        }
    }
}
