/*
 * Inflates the search bar layout into itself and exposes its inner views to the host as public
 * fields, found through findCachedViewById. The list gets a vertical LinearLayoutManager here, so
 * the host only has to set an adapter.
 */
package rs.laguna.edenbooks.ui.view.components.search_bar_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rs.laguna.edenbooks.R

/**
 * Search field with a result list below it; the host attaches the text watcher and the list
 * adapter. The clear icon empties the field.
 */
class SearchBarListComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var searchEditText: EditText
    var searchList: RecyclerView
    var clearTextICon: ImageView
    var componentProgressBar: ProgressBar

    private var cachedViews: HashMap<Int, View>? = null

    init {
        // attachToRoot is true, so the inflated children become children of this layout and
        // findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.search_bar_list_component, this, true)

        searchEditText = findCachedViewById(R.id.search_edittext) as EditText
        searchList = findCachedViewById(R.id.recyclerview) as RecyclerView
        clearTextICon = findCachedViewById(R.id.clear_icon) as ImageView
        componentProgressBar = findCachedViewById(R.id.progressbar) as ProgressBar

        searchList.layoutManager = LinearLayoutManager(this.context)
        // Only the text is cleared; a text watcher the host has attached sees the change.
        clearTextICon.setOnClickListener { searchEditText.text.clear() }
    }

    /**
     * The map is created on the first call; each id is searched once, and later calls return the
     * stored view.
     */
    fun findCachedViewById(id: Int): View {
        if (cachedViews == null) cachedViews = HashMap()
        return cachedViews!![id] ?: findViewById<View>(id).also { cachedViews!![id] = it }
    }
}
