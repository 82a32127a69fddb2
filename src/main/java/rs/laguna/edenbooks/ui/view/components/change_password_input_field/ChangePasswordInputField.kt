/*
 * Builds a password entry field from its inflated layout and styles it from XML attributes: input
 * type, hint and whether the eye icon is shown. When the eye is shown, the input type is forced to
 * text password whatever the attribute says. setErrorMsg shows errors on the TextInputLayout,
 * resetLayout clears them, and getEdittextValue reads the typed text. Every child lookup goes
 * through findCachedView, which caches views by id.
 */
package rs.laguna.edenbooks.ui.view.components.change_password_input_field

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.res.ResourcesCompat
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.input_field_view.EyeIconClickListener

class ChangePasswordInputField @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var isHiddenEye = true
    private var eyeIconClickListener: EyeIconClickListener? = null

    var editTextValue: TextInputEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.change_password_input_field_component, this, true)
        // The property has no initializer, so it is assigned here. The layout must already be
        // inflated on the line above for this lookup to find the view.
        editTextValue = findCachedView(R.id.change_pass_input_name)

        // Without attributes, as when the view is built in code, none of the styling below runs
        // and the layout's own defaults stay.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ChangePassInputFieldComponent)

            // attribute 3: eye toggle flag, 1: input type, 0: hint
            val (isEyeExist, editTextType, editTextHint) = if (typedArray.hasValue(3) || typedArray.hasValue(1) || typedArray.hasValue(0)) {
                // All three values are read when any of them is set. Otherwise the eye is
                // hidden, input type is 0 and the hint is empty. The list
                // elements are Any, hence the casts below.
                arrayListOf(
                        typedArray.getBoolean(3, false),
                        typedArray.getInt(1, 0),
                        typedArray.getString(0) ?: ""
                )
            } else {
                arrayListOf(false, 0, "")
            }
            typedArray.recycle()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                findCachedView<EditText>(R.id.change_pass_input_name).textCursorDrawable = null
            }
            // This is applied first so the eye branch below can overwrite it. With the eye shown,
            // an input type from the attribute has no effect.
            findCachedView<EditText>(R.id.change_pass_input_name).inputType = editTextType as Int
            if (isEyeExist as Boolean) {
                findCachedView<ImageView>(R.id.change_pass_eye_imageview).visibility = View.VISIBLE
                findCachedView<EditText>(R.id.change_pass_input_name).inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                findCachedView<ImageView>(R.id.change_pass_eye_imageview).visibility = View.GONE
            }

            findCachedView<TextInputLayout>(R.id.change_pass_input_layout_name).hint = editTextHint as String
            findCachedView<EditText>(R.id.change_pass_input_name).typeface = ResourcesCompat.getFont(context, R.font.mukta_regular)

        }
        // These padding values are raw pixels (44 left, 44 top, 14 right, 64 bottom) and do not
        // scale with screen density.
        findCachedView<ImageView>(R.id.change_pass_eye_imageview).setPadding(44, 44, 14, 64)
        findCachedView<ImageView>(R.id.change_pass_eye_imageview).setOnClickListener(EyeIconClickHandler(this))
    }

    fun resetLayout() {
        findCachedView<TextInputLayout>(R.id.change_pass_input_layout_name).error = null
    }

    fun getEdittextValue(): String {
        return findCachedView<TextInputEditText>(R.id.change_pass_input_name).text.toString()
    }

    fun setErrorMsg(errorMsg: String) {
        findCachedView<TextInputLayout>(R.id.change_pass_input_layout_name).error = errorMsg
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun <T : View?> findCachedView(id: Int): T {
        val actualViewCached = viewCache?.let {
            it
        } ?: HashMap<Int, View?>().also {
            viewCache = it
        }

        // The map is created on first use. A miss calls findViewById and stores the result. A null
        // result is stored too but reads back as null, so that id is searched again on the next
        // call.
        var view: T = actualViewCached[id] as T
        if (view == null) {
            view = findViewById<T>(id)
            actualViewCached[id] = view
        }
        return view
    }

}
