/*
 * Fragment with no logic of its own: it only inflates the confirmation page layout.
 */
package rs.laguna.edenbooks.ui.view.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import rs.laguna.edenbooks.R

/**
 * Confirmation page; ForgotPasswordActivity writes the message with the e-mail into forgot2_desc.
 */
class ForgotPassSecondFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_forgot_pass_second_page, container, false)
    }
}
