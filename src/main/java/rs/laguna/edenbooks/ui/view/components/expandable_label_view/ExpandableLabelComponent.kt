/*
 * Inflates a layout that holds two alternative description views and an expand arrow, then shows
 * HTML text in one of them and decides after a short delay whether the arrow should appear.
 * setText chooses the view: text containing "justify" goes to ContentLabelComponent with
 * inter-word justification on API 26 and up, or to JustifyTextView as a plain string on older
 * APIs. Any other text goes to ContentLabelComponent with default alignment. The unused view is
 * hidden, and checkArrow then schedules a line-count check. All view lookups go through
 * findCachedView, which remembers each findViewById result by id.
 */
package rs.laguna.edenbooks.ui.view.components.expandable_label_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.os.Handler
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.biubiubiu.justifytext.library.JustifyTextView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import java.util.Locale

class ExpandableLabelComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily by findCachedView and maps a view id to the view found for it, so repeated
     * lookups skip findViewById.
     */
    private var cachedViews: HashMap<Int, View>? = null

    init {
        // Inflation has to come before any findCachedView call, because the first lookup for an id
        // is what gets stored.
        LayoutInflater.from(context)
            .inflate(R.layout.expandable_label_component, this, true)

        (findCachedView(R.id.arrow_image) as ImageView).setOnClickListener(ArrowClickListener(this))
    }

    @SuppressLint("InlinedApi")
    fun setText(text: String) {
        // The test is a case-insensitive substring match on the raw markup, so "Justify" or
        // "JUSTIFY" anywhere in the string selects this branch.
        if (text.lowercase(Locale.getDefault()).contains("justify")) {
            //description is fully justified
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //newer API (26 and up) supports new alignments for TextView
                findCachedView(R.id.justify_text_view).visibility = View.GONE
                (findCachedView(R.id.description_text) as ContentLabelComponent).text = Html.fromHtml(text)
                (findCachedView(R.id.description_text) as ContentLabelComponent).setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD)
                // Passing the view makes checkArrow read the line count from this
                // ContentLabelComponent.
                checkArrow(findCachedView(R.id.description_text) as ContentLabelComponent)
            } else {
                //older API supports only left, center and right alignments for TextView
                findCachedView(R.id.description_text).visibility = View.GONE
                (findCachedView(R.id.justify_text_view) as JustifyTextView).text = Html.fromHtml(text).toString()
                // Null tells checkArrow to count lines on the JustifyTextView, which gets only the
                // tag-free string from fromHtml(...).toString().
                checkArrow(null)
            }
        } else {
            //description text alignment is default
            findCachedView(R.id.justify_text_view).visibility = View.GONE
            (findCachedView(R.id.description_text) as ContentLabelComponent).text = Html.fromHtml(text)
            checkArrow(findCachedView(R.id.description_text) as ContentLabelComponent)
        }
    }

    // Shows the expand arrow only when the text (or the justified view when null) has more than five lines
    private fun checkArrow(textView: TextView?) {
        if (textView != null) {
            // The 200 ms delay gives the view time to lay out the new text before lineCount is
            // read. For example, 6 wrapped lines show the arrow, while exactly 5 lines hide it.
            Handler().postDelayed({
                if (textView.lineCount > 5) {
                    findCachedView(R.id.arrow_image).visibility = View.VISIBLE
                    // Resetting rotation to 0 means new text always starts with the arrow in its
                    // default orientation, whatever earlier clicks did to it.
                    findCachedView(R.id.arrow_image).rotation = 0f
                } else {
                    // INVISIBLE rather than GONE keeps the arrow's space in the layout.
                    findCachedView(R.id.arrow_image).visibility = View.INVISIBLE
                }
            }, 200)
        } else {
            Handler().postDelayed({
                if ((findCachedView(R.id.justify_text_view) as JustifyTextView).lineCount > 5) {
                    findCachedView(R.id.arrow_image).visibility = View.VISIBLE
                    findCachedView(R.id.arrow_image).rotation = 0f
                } else {
                    findCachedView(R.id.arrow_image).visibility = View.INVISIBLE
                }
            }, 200)
        }
    }

    /**
     * Returns the stored view for the id, or finds it among this component's children once and
     * stores it for later calls.
     */
    fun findCachedView(id: Int): View {
        if (cachedViews == null) cachedViews = HashMap()
        return cachedViews!![id] ?: findViewById<View>(id).also { cachedViews!![id] = it }
    }
}
