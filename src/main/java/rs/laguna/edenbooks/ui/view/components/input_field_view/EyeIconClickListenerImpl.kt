package rs.laguna.edenbooks.ui.view.components.input_field_view

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Shows or hides the typed password; the eye icon is activated while it is shown.
 */
class EyeIconClickListenerImpl(private val component: InputFieldComponent) : EyeIconClickListener {

    override fun onClick(v: View) {
        component.isHiddenEye = !component.isHiddenEye
        component.input_name.transformationMethod =
            if (component.isHiddenEye) PasswordTransformationMethod.getInstance() else null
        component.input_name.setSelection(component.input_name.length())
        v.isActivated = !component.isHiddenEye
    }
}
