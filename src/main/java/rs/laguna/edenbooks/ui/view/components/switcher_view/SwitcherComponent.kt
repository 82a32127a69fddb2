/*
 * Builds a two-choice switch from the switcher_component layout and wires its left and right
 * choices to SwitcherClickListener instances tagged 0 and 1, each given this component and the
 * context. The parent supplies a SwitcherListener through setOnChangeListener, and child views are
 * fetched through a per-instance id cache.
 */
package rs.laguna.edenbooks.ui.view.components.switcher_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import unnamed.SwitcherClickListener

class SwitcherComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    interface SwitcherListener {
        fun onChoiceChanged(selected: Boolean)
    }

    /**
     * Must be set through setOnChangeListener before it is read, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var listener: SwitcherListener
    /**
     * Created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Inflating with attachToRoot true must run before the lookups below, or they would find
        // no children.
        LayoutInflater.from(context).inflate(R.layout.switcher_component, this, true)

        (findCachedViewById(ViewIds.left_choice) as TextView).setOnClickListener(SwitcherClickListener(0, this, context))
        (findCachedViewById(ViewIds.right_choice) as TextView).setOnClickListener(SwitcherClickListener(1, this, context))
    }

    fun setOnChangeListener(parentListener: SwitcherListener) {
        listener = parentListener
    }

    // Looks up a child view once and caches it by id
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var cachedView = viewCache!![id]
        // A cache miss and a cached null both land here, so an id with no matching child is
        // searched again on every call.
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

}
