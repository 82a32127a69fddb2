/*
 * Data-binding adapters that style trophy views from their fields, and JvmName fixes the Java
 * class that generated binding code calls into. An integer trophy type drives most of them: values
 * 1 to 5 pick a badge, and 5 switches the progress bars, tint, text color and background to gold.
 * The text and list adapters do nothing on null or empty input. Views that are bound again keep
 * their earlier text, adapter or styling.
 */
@file:JvmName("TrophyBindings")

package app.ui.binding

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.HorizontalTrophyAdapter
import app.ui.adapter.VerticalTrophyAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel

/**
 * With level "3" the label becomes the level string, a space, then "3".
 */
@BindingAdapter("setLevelLabel")
fun setLevelLabel(view: TextView, level: String?){
    level?.let {
        if(it.isNotEmpty()){
            view.text = view.context.getString(R.string.level) + " " + it
        }
    }
}

@BindingAdapter("setSubtitle")
fun setSubtitle(view: TextView, subtitle: String?){
    subtitle?.let {
        if(it.isNotEmpty()){
            view.text = it
        }
    }
}

@BindingAdapter("setCaption")
fun setCaption(view: TextView, caption: String?){
    caption?.let {
        if(it.isNotEmpty()){
            view.text = it
        }
    }
}

/**
 * The badge is set as the background, not the image source; any type outside 1 to 5, including 0,
 * gets the default book image.
 */
@BindingAdapter("setTrophyBadge")
fun setTrophyBadge(view: ImageView, type: Int){
    when(type){
        1 -> view.setBackgroundResource(R.drawable.ico_trofej_m_knjigoljubac)
        2 -> view.setBackgroundResource(R.drawable.ico_trofej_m_kriticar)
        3 -> view.setBackgroundResource(R.drawable.ico_trofej_m_biblioman)
        4 -> view.setBackgroundResource(R.drawable.ico_trofej_m_dobarprijatelj)
        5 -> view.setBackgroundResource(R.drawable.ico_trofej_m_influenser)
        else -> view.setBackgroundResource(R.mipmap.img_default_book)
    }
}

/**
 * Data binding passes attribute values in the order listed. The Int comes from android:max and the
 * Double from setLinearProgress, and with requireAll the adapter runs only when both are set.
 */
@BindingAdapter(value = ["android:max", "setLinearProgress"], requireAll = true)
fun setLinearProgress(bar: ProgressBar, type: Int, progress: Double){
    if(type == 5){
        bar.progressDrawable = bar.context.getDrawable(R.drawable.progress_bar_background_gold)
        bar.background = bar.context.getDrawable(R.drawable.progress_bar_background)
        // toInt truncates, so 42.9 becomes 42.
        bar.setProgress(progress.toInt())
    }else{
        // This branch does not set the background, so whatever background the bar had stays.
        bar.progressDrawable = bar.context.getDrawable(R.drawable.progress_bar_background)
        bar.setProgress(progress.toInt())
    }
}

/**
 * Same attribute order as the linear bar: the type value is read from android:max. Both branches
 * set the background and the progress drawable.
 */
@BindingAdapter(value = ["android:max", "setCircularProgress"], requireAll = true)
fun setCircularProgress(bar: ProgressBar, type: Int, progress: Double){
    if(type == 5){
        bar.progressDrawable = bar.context.getDrawable(R.drawable.circle_progress_bar_gold)
        bar.background = bar.context.getDrawable(R.drawable.circular_shape_grey)
        bar.setProgress(progress.toInt())
    }else{
        bar.progressDrawable = bar.context.getDrawable(R.drawable.circle_progress_bar)
        bar.background = bar.context.getDrawable(R.drawable.circular_shape)
        bar.setProgress(progress.toInt())
    }

}

@BindingAdapter("setTrophyTint")
fun setTrophyTint(view: ImageView, type: Int){
    // Other types do not reset the tint, so a reused view keeps a gold tint from an earlier bind.
    if(type == 5){
        view.backgroundTintList = view.context.getColorStateList(R.color.colorVeryDarkGold)
    }
}

@BindingAdapter("setGoldTextColor")
fun setGoldTextColor(view: TextView, type: Int?){
    // A null type never equals 5, so nothing changes.
    if(type == 5){
        view.setTextColor(view.context.getColor(R.color.colorVeryDarkGold))
    }
}

/**
 * JvmName renames only the JVM method; layouts still use the setVerticalTrophyList attribute.
 */
@BindingAdapter("setVerticalTrophyList")
@JvmName("setTrophies")
fun setVerticalTrophyList(view: RecyclerView, list: ArrayList<TrophiesResponseModel>?){
    if(list != null && list.isNotEmpty()){
        // A layout manager set in XML or by an earlier bind is kept; only a missing one is
        // created.
        if (view.layoutManager==null) {
            val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            view.layoutManager = layoutManager
        }
        // A new adapter is built for each non-empty list, while a null or empty list leaves the
        // previous adapter in place.
        view.adapter = VerticalTrophyAdapter(view.context, list)
    }
}

@BindingAdapter("setGoldGradientBackground")
fun setGoldGradientBackground(layout: RelativeLayout, type: Int?){
    if(type == 5){
        // BOTTOM_TOP puts the first color at the bottom, so the gradient runs from very light gold
        // at the bottom to very dark gold at the top.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                layout.context.getColor(R.color.colorVeryLightGold),
                layout.context.getColor(R.color.colorLightGold),
                layout.context.getColor(R.color.colorGold),
                layout.context.getColor(R.color.colorDarkGold),
                layout.context.getColor(R.color.colorVeryDarkGold)
            )
        )
        gradient.shape = GradientDrawable.OVAL
        layout.background = gradient
    }
}

@BindingAdapter("setHorizontalTrophyList")
fun setHorizontalTrophyList(view: RecyclerView, list: ArrayList<TrophiesResponseModel>?){
    // Same rules as the vertical list, but with a horizontal layout manager and
    // HorizontalTrophyAdapter.
    if(list != null && list.isNotEmpty()){
        if (view.layoutManager==null) {
            val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.layoutManager = layoutManager
        }
        view.adapter = HorizontalTrophyAdapter(view.context, list)
    }
}
