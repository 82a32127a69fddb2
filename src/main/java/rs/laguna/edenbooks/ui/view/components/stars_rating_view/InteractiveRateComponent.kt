/*
 * Inflates a star rating bar and sets it up from XML attributes: whether it is read-only, its step
 * size and how many stars it shows. Init reads the styled attributes, recycles the array, applies
 * each value to the bar and attaches a RatingChangeListener built with this component. After that,
 * setRating pushes a value into the same bar.
 */
package rs.laguna.edenbooks.ui.view.components.stars_rating_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import app.binding.ViewIds
import com.willy.ratingbar.ScaleRatingBar
import app.main.res.ui.view.components.rating.RatingChangeListener
import rs.laguna.edenbooks.R

class InteractiveRateComponent @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private var numberOfSymbols : Int = 0
    private var stepSize : Float = 0f
    private var isIndicator = false
    /**
     * Holds no value until something sets it, so observers receive nothing before then.
     */
    var rateValue = MutableLiveData<Float>()
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.interactive_rating_component_layout, this,true)
        val typedArray: TypedArray = context
            .obtainStyledAttributes(attrs, R.styleable.RatingComponent)

        // Indexes follow the attribute order in R.styleable.RatingComponent: 0 is the indicator
        // flag, 1 the step size, 2 the symbol count.
        isIndicator = typedArray.getBoolean(0, false)

        // If an attribute is missing, the bar gets 0 stars and a step size of 1.
        numberOfSymbols = typedArray.getInteger(2, 0)
        stepSize = typedArray.getFloat(1, 1F)
        // Recycled right after the reads, because the array must not be used once it is returned.
        typedArray.recycle()
        // Each of these calls finds the bar again by id, and they run after the reads, so the bar
        // gets the values taken from XML.
        findViewById<ScaleRatingBar>(ViewIds.star_rating_bar).visibility = View.VISIBLE
        findViewById<ScaleRatingBar>(ViewIds.star_rating_bar).setIsIndicator(isIndicator)
        findViewById<ScaleRatingBar>(ViewIds.star_rating_bar).numStars = numberOfSymbols
        findViewById<ScaleRatingBar>(ViewIds.star_rating_bar).setStepSize(stepSize)
        findViewById<ScaleRatingBar>(ViewIds.star_rating_bar).setOnRatingChangeListener(
            RatingChangeListener(this)
        )
    }


    fun setRating(value :Float){
        findViewById<ScaleRatingBar>(ViewIds.star_rating_bar).rating=value
    }

    fun setRatingBarChangeListener(listener:IRatingBarChangeListener?){
    }

    interface IRatingBarChangeListener{
    }
}
