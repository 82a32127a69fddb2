package app.ui.callbacks

import android.content.DialogInterface
import rs.laguna.edenbooks.ui.view.home.OptionsFragment

/**
 * "Yes" of the logout dialog: there is no logout request, so the confirmation itself is the result.
 */
class ConfirmLogoutListener(private val fragment: OptionsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.logoutResult.value = true
    }
}
