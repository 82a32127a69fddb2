/*
 * Item adapter that keeps multi-select state by position in sparse boolean maps and gives every
 * row the one view type set at construction.
 */
package app.ui.adapter

import android.util.SparseBooleanArray
import java.util.ArrayList

class SelectionAdapter(
        items: ArrayList<Any>,
        private var viewType: Int,
        var spanCount: Int
) : ItemAdapter<Any>(items) {

    val selectedItems = SparseBooleanArray()
    var savedSelection = SparseBooleanArray()
    var selectionEnabled = true

    override fun getItemViewType(position: Int): Int {
        return viewType
    }
}
