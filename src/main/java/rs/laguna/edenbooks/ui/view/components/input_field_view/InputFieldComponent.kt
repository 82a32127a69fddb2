/*
 * Builds a labelled text field by inflating a layout into this LinearLayout and configuring the
 * inner TextInputLayout and TextInputEditText from styled XML attributes. When the eye flag
 * attribute is true, the eye icon is shown and the input type is forced to password text,
 * overriding the type read from the attributes; otherwise the icon is hidden. Callers read the
 * text through getEdittextValue, which also turns error display off, and show validation errors
 * through setErrorMsg, so an error stays visible until the next read.
 */
package rs.laguna.edenbooks.ui.view.components.input_field_view

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import rs.laguna.edenbooks.R

class InputFieldComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var listener: EyeIconClickListener? = null
    var isHiddenEye = true
    /**
     * The child views are looked up lazily with findViewById, so they only resolve after the init
     * block has inflated the layout.
     */
    val input_layout_name: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.input_layout_name) }
    val input_name: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.input_name) }
    val eye_imageview: ImageView by lazy { findViewById<ImageView>(R.id.eye_imageview) }

    init {
        LayoutInflater.from(context).inflate(R.layout.input_field_component, this, true)

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.InputFieldComponent)

            var hint = ""
            var inputType = 0
            var isShown = false
            // The eye flag is read only when index 3 is set; the hint and input type are read
            // on their own.
            if (attributes.hasValue(3)) {
                isShown = attributes.getBoolean(3, false)
            }
            inputType = attributes.getInt(1, 0)
            hint = attributes.getString(0) ?: ""

            // recycle releases the TypedArray, so every attribute read has to happen before this
            // call.
            attributes.recycle()

            // The cursor drawable can only be set from API 29, so older versions keep the default
            // cursor.
            if (Build.VERSION.SDK_INT >= 29) {
                input_name.textCursorDrawable = null
            }

            input_name.inputType = inputType
            if (isShown) {
                eye_imageview.visibility = View.VISIBLE
                // For example, if the attributes give a numeric input type and the eye flag is
                // true, this line replaces it with password text.
                input_name.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                eye_imageview.visibility = View.GONE
            }
            input_layout_name.hint = hint
            input_name.typeface = ResourcesCompat.getFont(context, R.font.mukta_regular)
        }

        // These run even when attrs is null, so the padding and click handler apply without any
        // XML attributes.
        eye_imageview.setPadding(44,44,14,64)
        eye_imageview.setOnClickListener(EyeIconClickListenerImpl(this))
    }

    /**
     * Reading the value also turns error display off, which removes any message set by
     * setErrorMsg.
     */
    fun getEdittextValue(): String {
        input_layout_name.isErrorEnabled = false
        return "${input_name.text}"
    }

    fun setErrorMsg(errorMsg: String) {
        input_layout_name.error = errorMsg
    }

}
