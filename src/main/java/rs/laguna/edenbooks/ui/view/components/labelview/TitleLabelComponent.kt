/*
 * Text view whose text is made bold when it is built.
 */
package rs.laguna.edenbooks.ui.view.components.labelview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for titles: the text in bold.
 */
class TitleLabelComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Keeps the typeface family from the attributes and adds only bold, because init runs
        // after the superclass has applied them.
        setTypeface(typeface, Typeface.BOLD)
    }
}
