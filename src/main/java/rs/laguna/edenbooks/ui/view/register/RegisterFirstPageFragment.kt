/*
 * Inflates the first registration page, wires its two controls to RegisterClickListener, and
 * relays the view model's loading and response LiveData to the activity as EventBus events.
 * validateInput is public and reads its fields through requireView(), so it can only be called
 * while this fragment's view exists. The observers are tied to viewLifecycleOwner, so they stop
 * when the view is destroyed even if the fragment itself lives on.
 */
package rs.laguna.edenbooks.ui.view.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.core.screens.register.RegisterViewModel
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.LoaderVisibilityEvent
import rs.laguna.edenbooks.model.event_models.RegisterChangePageEvent
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent
import unnamed.RegisterClickListener

class RegisterFirstPageFragment : Fragment() {

    lateinit var viewModel: RegisterViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_first_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity, and
        // until this line runs any read of the lateinit viewModel throws.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        // 1 sends the registration, 0 closes the screen and so returns to login.
        view.findViewById<ButtonComponent>(R.id.register_button)
            .setOnClickListener(RegisterClickListener(1, this))
        view.findViewById<View>(R.id.register_link_text)
            .setOnClickListener(RegisterClickListener(0, this))
        // The activity shows the progress layer and, once the account exists, the second page.
        viewModel.registerState.loading.observe(viewLifecycleOwner, Observer {
            EventBus.getDefault().post(LoaderVisibilityEvent(it))
        })
        viewModel.registerState.registerResponse.observe(viewLifecycleOwner, Observer {
            // The delivered value is never checked, so every value this LiveData delivers moves to
            // the second page.
            EventBus.getDefault().post(RegisterChangePageEvent())
        })
    }

    /**
     * Marks each empty field and tells whether both are filled.
     */
    fun validateInput(): Boolean {
        // The loop never stops early, so both fields get marked: with a blank email and password
        // "x", only the email shows the error and the result is false.
        var valid = true
        for (id in intArrayOf(R.id.email_input_register, R.id.password_input)) {
            val input = requireView().findViewById<InputFieldComponent>(id)
            // A field holding only whitespace counts as empty.
            if (input.getEdittextValue().isBlank()) {
                input.setErrorMsg(getString(R.string.error_empty_field))
                valid = false
            }
        }
        return valid
    }
}
