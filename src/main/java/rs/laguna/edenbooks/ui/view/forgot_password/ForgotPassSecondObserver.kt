package rs.laguna.edenbooks.ui.view.forgot_password

import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.ForgotPassChangePageEvent
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent

/**
 * On a successful reset request, moves ForgotPasswordActivity to its confirmation page with the
 * e-mail the user typed.
 */
class ForgotPassSecondObserver(private val fragment: ForgotPassFirstPageFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean?) {
        if (success == true) {
            val email = fragment.requireView()
                .findViewById<InputFieldComponent>(R.id.email_input_forgotpass).getEdittextValue().trim()
            EventBus.getDefault().post(ForgotPassChangePageEvent(email))
        }
    }
}
