/*
 * Makes the clicked package the only selected one, redraws the whole list and hands the chosen
 * package to the optional callback.
 */
package app.ui.adapter

import android.view.View
import java.util.ArrayList
import rs.laguna.edenbooks.model.network_models.SubscriptionPackage

class SubscriptionClickListener(
    private val holder: SubscriptionAdapter.SubscriptionViewHolder,
    private val subscriptionPackages: ArrayList<SubscriptionPackage>,
    private val itemPosition: Int,
    private val callback: SubscriptionAdapter.PackageSelectionListener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each package's isClicked becomes whether its index matches the clicked position;
        // clicking position 2 of four gives false, false, true, false.
        for ((index, `package`) in subscriptionPackages.withIndex()) {
            `package`.isClicked = index == itemPosition
        }

        holder.adapter.notifyDataSetChanged()
        callback?.onPackageSelected(subscriptionPackages[itemPosition])
    }
}
