/*
 * Shows the wishlist progress overlay only while the value is true; false or null hides it.
 */
package rs.laguna.edenbooks.ui.view.wishlist

import android.view.View
import androidx.lifecycle.Observer
import app.binding.ViewIds

class WishlistLoadingObserver(val activity: WishlistActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.findViewById<View>(ViewIds.wishlist_progressbar_layout).visibility =
            if (value == true) View.VISIBLE else View.GONE
    }
}
