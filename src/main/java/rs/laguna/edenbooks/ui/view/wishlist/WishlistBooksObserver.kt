/*
 * Turns each wishlist response into rows for the grid adapter and swaps the empty-state views
 * against the list.
 */
package rs.laguna.edenbooks.ui.view.wishlist

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import rs.laguna.edenbooks.model.network_models.WishlistMainResponseModel

/**
 * Shows the wishlist as rows of three covers; an empty wishlist shows the way to the bookstore.
 */
class WishlistBooksObserver(val activity: WishlistActivity) : Observer<WishlistMainResponseModel?> {
    override fun onChanged(value: WishlistMainResponseModel?) {
        // A null response or a null book list both count as an empty wishlist.
        val books = value?.books ?: ArrayList()
        // chunked(3) makes rows of at most three, with the last row shorter: 7 books give rows of
        // 3, 3 and 1, each copied into its own ArrayList.
        val rows = ArrayList<Any>(books.chunked(3).map { ArrayList(it) })
        activity.myWishlistGridAdapter.setItems(rows)
        // The empty text and the bookstore button share one visibility, and the list always takes
        // the opposite.
        val empty = if (books.isEmpty()) View.VISIBLE else View.GONE
        activity.findViewById<View>(ViewIds.empty_wishlist).visibility = empty
        activity.findViewById<View>(ViewIds.go_to_bookstore_button).visibility = empty
        activity.findViewById<RecyclerView>(ViewIds.my_wishlist_recyclerview).visibility =
            if (books.isEmpty()) View.GONE else View.VISIBLE
    }
}
