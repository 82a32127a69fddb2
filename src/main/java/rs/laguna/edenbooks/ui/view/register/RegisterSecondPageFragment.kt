/*
 * Inflates the post-registration page and gives it its one control.
 */
package rs.laguna.edenbooks.ui.view.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import rs.laguna.edenbooks.R
import unnamed.RegisterClickListener

/**
 * Confirmation page; its button closes the register screen, which returns to login.
 */
class RegisterSecondPageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_second_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mode 0 is the same one the first page's login link uses.
        view.findViewById<View>(R.id.continue_login).setOnClickListener(RegisterClickListener(0, this))
    }
}
