/*
 * Links a star bar to an InteractiveRateComponent by writing each new rating into its rateValue.
 */
package app.main.res.ui.view.components.rating

import com.willy.ratingbar.BaseRatingBar
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.InteractiveRateComponent

/**
 * Passes a changed star rating to the component's rateValue.
 */
class RatingChangeListener(private val component: InteractiveRateComponent) : BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        // fromUser is not checked, so ratings set in code are written as well as taps.
        component.rateValue.value = rating
    }
}
