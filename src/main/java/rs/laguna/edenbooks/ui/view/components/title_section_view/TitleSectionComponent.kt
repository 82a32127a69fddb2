/*
 * Inflates the title section layout into this LinearLayout and fills it from XML attributes. A
 * boolean attribute shows or hides the icon, and two string attributes become the title and the
 * action text. The styled attributes are read by index and recycled before any child view is
 * written, and setTitle later replaces only the title text.
 */
package rs.laguna.edenbooks.ui.view.components.title_section_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

class TitleSectionComponent : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.title_section_component, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleSectionComponent)
        val displayIcon = attributes.getBoolean(1, false)
        val titleComponentValue =
            attributes.getString(2)
        val actionComponentValue =
            attributes.getString(0)
        // The three values already sit in locals here, so the attribute array is not read again
        // after recycling.
        attributes.recycle()
        titleValue = findViewById(R.id.title)


        findViewById<TitleLabelComponent>(R.id.title).text = titleComponentValue
        findViewById<TextView>(R.id.action).text = actionComponentValue
        // An absent flag reads as false, so the icon is GONE and takes no space unless the layout
        // sets it.
        if (displayIcon) {
            findViewById<ImageView>(R.id.icon).visibility = VISIBLE
        } else {
            findViewById<ImageView>(R.id.icon).visibility = GONE
        }
    }

    fun setTitle(titleText: String) {
        findViewById<TitleLabelComponent>(R.id.title).text = titleText
    }
    lateinit var titleValue: TitleLabelComponent
}
