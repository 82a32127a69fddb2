/*
 * Shows subscription packages, each row with its months, price and a radio image chosen by the
 * package's isClicked flag. The list is the public subscriptionPackages, which callers fill
 * directly and then follow with a notify call. A tap hands SubscriptionClickListener the holder,
 * the whole list, the row position and the optional listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SubscriptionPackage
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent

/**
 * Rows of the subscription packages; a tap marks one package (SubscriptionClickListener).
 */
class SubscriptionAdapter(private val listener: PackageSelectionListener?) :
    RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    /**
     * Starts empty, and getItemCount reads its size directly.
     */
    val subscriptionPackages = ArrayList<SubscriptionPackage>()

    interface PackageSelectionListener {
        fun onPackageSelected(subscriptionPackage: SubscriptionPackage)
    }

    /**
     * Carries its adapter so code given only the holder can reach it.
     */
    class SubscriptionViewHolder(view: View, val adapter: SubscriptionAdapter) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder =
        SubscriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.subscription_package_item, parent, false), this)

    override fun getItemCount(): Int = subscriptionPackages.size

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = subscriptionPackages[position]
        // months becomes the title text, so 12 shows "12".
        holder.itemView.findViewById<TitleLabelComponent>(ViewIds.item_title).text = item.months.toString()
        holder.itemView.findViewById<ContentLabelComponent>(ViewIds.item_price).text = item.price
        // The image follows isClicked only when the row is bound, so a flag change shows after a
        // rebind.
        holder.itemView.findViewById<ImageView>(ViewIds.radio_image).setImageResource(
            if (item.isClicked) R.mipmap.selected_radio_temp else R.mipmap.unselected_radio_temp
        )
        holder.itemView.setOnClickListener(SubscriptionClickListener(holder, subscriptionPackages, position, listener))
    }
}
