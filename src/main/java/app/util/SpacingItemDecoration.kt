/*
 * Pads each RecyclerView item by spacing on both sides and doubles the first item's left and the
 * last item's right. With spacing 8, neighbours sit 16 apart and the outer edges also get 16.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = spacing * 2
        }
        if (parent.adapter != null && parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
            outRect.right = spacing * 2
        }
    }
}
