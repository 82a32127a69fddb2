/*
 * On every emission, null included, shows the success toast and then a new GoToCartDialog. An
 * emitted value that is not an OrderMainResponseModel makes the cast throw before either appears.
 */
package app.bookdetails

import android.widget.Toast
import androidx.lifecycle.Observer
import app.dialogs.GoToCartDialog
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity

class OrderResultObserver(val activity: BookDetailsActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val model = t as OrderMainResponseModel?
        Toast.makeText(activity, activity.getString(R.string.successfully_added), Toast.LENGTH_SHORT).show()
        val goToCartDialog = GoToCartDialog(activity)
        goToCartDialog.show()

    }

}
