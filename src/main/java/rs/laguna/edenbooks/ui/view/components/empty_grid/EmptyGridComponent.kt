package rs.laguna.edenbooks.ui.view.components.empty_grid

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Empty-state area of a book grid row; the grid holders show it when the row has no books.
 */
class EmptyGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
