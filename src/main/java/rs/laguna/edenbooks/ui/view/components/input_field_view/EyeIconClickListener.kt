package rs.laguna.edenbooks.ui.view.components.input_field_view

import android.view.View

/**
 * Click on the eye icon of an InputFieldComponent.
 */
interface EyeIconClickListener : View.OnClickListener
