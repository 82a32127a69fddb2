package rs.laguna.edenbooks.ui.view.components.change_password_input_field

import android.text.method.PasswordTransformationMethod
import android.view.View
import rs.laguna.edenbooks.ui.view.components.input_field_view.EyeIconClickListener

/**
 * Shows or hides the typed password; the eye icon is activated while it is shown.
 */
class EyeIconClickHandler(private val component: ChangePasswordInputField) : EyeIconClickListener {

    override fun onClick(v: View) {
        component.isHiddenEye = !component.isHiddenEye
        component.editTextValue.transformationMethod =
            if (component.isHiddenEye) PasswordTransformationMethod.getInstance() else null
        component.editTextValue.setSelection(component.editTextValue.length())
        v.isActivated = !component.isHiddenEye
    }
}
