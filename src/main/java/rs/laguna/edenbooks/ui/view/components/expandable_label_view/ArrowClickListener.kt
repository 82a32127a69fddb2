package rs.laguna.edenbooks.ui.view.components.expandable_label_view

import android.view.View
import android.widget.TextView
import rs.laguna.edenbooks.R

/**
 * Expands the description to all its lines or collapses it back to five; the arrow points up
 * while expanded.
 */
class ArrowClickListener(private val component: ExpandableLabelComponent) : View.OnClickListener {

    override fun onClick(v: View) {
        val expand = v.rotation == 0f
        val lines = if (expand) Int.MAX_VALUE else 5
        (component.findCachedView(R.id.description_text) as TextView).maxLines = lines
        (component.findCachedView(R.id.justify_text_view) as TextView).maxLines = lines
        v.rotation = if (expand) 180f else 0f
    }
}
