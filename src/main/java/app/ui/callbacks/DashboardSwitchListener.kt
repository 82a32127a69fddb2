package app.ui.callbacks

import java.util.ArrayList
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent
import rs.laguna.edenbooks.ui.view.home.DashboardFragment

class DashboardSwitchListener(
    private val fragment: DashboardFragment
) : SwitcherComponent.SwitcherListener {
    /**
     * Week selects chart index 0, otherwise index 1; the index is stored on the fragment before
     * the adapter is refilled.
     */
    override fun onChoiceChanged(isWeek: Boolean) {
        if (isWeek) {
            fragment.chatNumber = 0
            // When no bestseller data exists for the chosen index the adapter keeps its current
            // items.
            if (fragment.bestsellerData.isNotEmpty() && fragment.bestsellerData[fragment.chatNumber] != null) {
                fragment.bestSellerAdapter.setItems(fragment.bestsellerData[fragment.chatNumber].books as ArrayList<Any>)
            }
        } else {
            fragment.chatNumber = 1
            if (fragment.bestsellerData.size > 0 && fragment.bestsellerData[fragment.chatNumber] != null) {
                fragment.bestSellerAdapter.setItems(fragment.bestsellerData[fragment.chatNumber].books as ArrayList<Any>)
            }
        }
    }
}
