/*
 * Maps the bestseller switcher to a collection index (0 for week, 1 otherwise) and stores it on
 * the fragment. If that collection is already loaded, its books are shown at once; otherwise
 * BestSellerDataObserver reads the same index when the data arrives.
 */
package app.ui.callbacks

import java.util.ArrayList
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment

class SwitcherChangeListener(
    private val fragment: BookstoreFragment
) : SwitcherComponent.SwitcherListener {
    override fun onChoiceChanged(isWeek: Boolean) {
        if (isWeek) {
            fragment.bestSellerSelected = 0
            if (fragment.bestsellerData.isNotEmpty() && fragment.bestsellerData[fragment.bestSellerSelected] != null) {
                fragment.bestSellerAdapter.setItems(fragment.bestsellerData[fragment.bestSellerSelected].books as ArrayList<Any>)
            }
        } else {
            fragment.bestSellerSelected = 1
            // Size above 1 guards index 1; with only one collection loaded, the adapter keeps its
            // current books.
            if (fragment.bestsellerData.size > 1 && fragment.bestsellerData[fragment.bestSellerSelected] != null) {
                fragment.bestSellerAdapter.setItems(fragment.bestsellerData[fragment.bestSellerSelected].books as ArrayList<Any>)
            }
        }
    }
}
