package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Starts as itemView; reassigning it does not change itemView.
     */
    var rootView = view
}
