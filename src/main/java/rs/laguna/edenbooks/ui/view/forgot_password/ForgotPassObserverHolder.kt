package rs.laguna.edenbooks.ui.view.forgot_password

import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.model.event_models.LoaderVisibilityEvent

/**
 * Hands the reset request's loading state to ForgotPasswordActivity's progress layer.
 */
object ForgotPassObserverHolder : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        EventBus.getDefault().post(LoaderVisibilityEvent(loading))
    }
}
