/*
 * Shows a star icon with a whole-number rating next to an interactive rating bar.
 * setContainerState chooses a filled or an outlined star from a numeric value and shows or hides
 * the number. setRateValue forwards a rating to the embedded InteractiveRateComponent, and the two
 * are set independently.
 */
package rs.laguna.edenbooks.ui.view.components.stars_rating_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ViewIds
import rs.laguna.edenbooks.R

class StarRatingValueComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

   var interactiveRateComponent : InteractiveRateComponent
   var starContainer : ConstraintLayout
   var ratingComponentTextView: TextView
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.star_rating_value_component_layout, this,true)
        // These assignments rely on the inflated layout containing each of these ids.
        starContainer=findViewById(ViewIds.top_star_container)
        interactiveRateComponent=findViewById(ViewIds.rating_value_bar)
        ratingComponentTextView=findViewById(ViewIds.star_value_text)
    }

    fun setContainerState(value:Double){
        // Any positive value gets the yellow star and text cut down by toInt, so 4.7 shows "4" and
        // 0.4 shows "0". Zero or a negative value takes the gray branch.
        if(value>0.0) {
            starContainer.background = ContextCompat.getDrawable(context, R.mipmap.ico_star_yellow)
            ratingComponentTextView.text=value.toInt().toString()
            ratingComponentTextView.visibility= VISIBLE
        }else{
            starContainer.background = ContextCompat.getDrawable(context, R.drawable.ic_action_star_border_gray)
            // GONE rather than INVISIBLE, so the hidden text takes up no space in the layout.
            ratingComponentTextView.visibility=GONE
        }
    }

    fun setRateValue(value:Float){
        interactiveRateComponent.setRating(value)
    }

}
