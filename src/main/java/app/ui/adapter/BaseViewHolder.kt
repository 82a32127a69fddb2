package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Starts as itemView; reassigning it does not change itemView.
     */
    var rootView = view

    val view: View
        get() = itemView

    /**
     * Fills the row with the item at position; holders that show data override it.
     */
    open fun bind(obj: Any, position: Int) {
    }
}
