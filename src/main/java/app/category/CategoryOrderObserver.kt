/*
 * Shows a short success toast on the category screen each time the observed order value changes.
 */
package app.category

import android.widget.Toast
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity

class CategoryOrderObserver<T>(private val activity: BooksByCategoryActivity) : Observer<T> {
    /**
     * The value is not inspected, so a null still shows the toast.
     */
    override fun onChanged(data: T) {
        val data = data as OrderMainResponseModel?
        Toast.makeText(activity, activity.getString(R.string.successfully_added), Toast.LENGTH_SHORT).show()
    }
}
