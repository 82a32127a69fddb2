/*
 * Compound view that shows a label, a value text and an arrow over a hidden CustomSpinner, which
 * opens when the container is tapped. The label comes from an XML attribute. The options arrive
 * later through setSpinnerValue, which must run before taps do anything. Each selection is mapped
 * back to its DropDownModel by position and passed to the listener registered with
 * setCustomDropDownListener, except the first selection callback.
 */
package rs.laguna.edenbooks.ui.view.components.custom_drop_down

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.custom_drop_down.model.DropDownModel

class CustomDropDownPicker @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {


    lateinit var labelText: TextView
    lateinit var valueText: TextView
    lateinit var dropImage: ImageView
    lateinit var container: ConstraintLayout
    private var labelTextValue: String? = null
    /**
     * Stays false until the first onItemSelected call, and that call is not forwarded. Because the
     * field is public, setting it back to false hides the next selection from the listener.
     */
    var isDropDownPickerActive: Boolean = false
    /**
     * Set by setSpinnerValue, even when the list is empty; the container click checks it.
     */
    private var isSpinnerSet = false
    private var iCustomDropDownListener: ICustomDropDownListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_drop_down_picker_layout, this, true)

        labelText = findViewById(R.id.drop_down_label)
        valueText = findViewById(R.id.drop_down_value_text)
        dropImage = findViewById(R.id.drop_image)
        container = findViewById(R.id.drop_down_container)

        // Index 0 is the first attribute of the CustomDropDown styleable. The label keeps its
        // layout text when that attribute is missing or empty.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CustomDropDown)
        labelTextValue = arr.getString(0)
        if (!labelTextValue.isNullOrEmpty()) {
            labelText.text = labelTextValue
        }
        arr.recycle()


        // Opens the spinner once its values have been set
        container.setOnClickListener {
            if (isSpinnerSet) {
                findViewById<CustomSpinner>(R.id.drop_down_spinner).performClick()
            }
        }
    }

    fun setCustomDropDownListener(listener: ICustomDropDownListener?) {
        iCustomDropDownListener = listener
    }

    fun setSpinnerValue(models: ArrayList<DropDownModel>) {
        isSpinnerSet = true
        // An empty list gets no adapter or selection listener, although taps are already enabled
        // by then.
        if (models.isEmpty()) {
            return
        }

        val dropDownModelTexts: ArrayList<String> = ArrayList()

        // Rows show only each model's text. Positions here match positions in models, which is how
        // onItemSelected finds the model with models[position].
        models.mapTo(dropDownModelTexts) {
            it.text
        }

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, dropDownModelTexts)


        // Rows in the opened list use this layout, while the closed spinner uses
        // simple_spinner_item.
        adapter.setDropDownViewResource(R.layout.custom_drop_down)

        findViewById<CustomSpinner>(R.id.drop_down_spinner).adapter = adapter

        findViewById<CustomSpinner>(R.id.drop_down_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Index 0 exists here because of the early return on an empty list.
                valueText.text = dropDownModelTexts[0]
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first callback, such as position 0 reported when the adapter is attached,
                // only sets the flag. A later pick of position 2 reaches the listener as
                // models[2].
                if (isDropDownPickerActive) {
                    iCustomDropDownListener?.onModelSelected(models[position])
                }
                isDropDownPickerActive = true
            }
        }
    }

    interface ICustomDropDownListener {
        fun onModelSelected(model: DropDownModel)
    }
}
