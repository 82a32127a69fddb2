/*
 * Shows each TrophiesResponseModel as a my_trophies_layout row. BindingListAdapter inflates it and
 * runs executePendingBindings after each bind.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.AbstractTrophyItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel

/**
 * Horizontal strip of trophy badges.
 */
class HorizontalTrophyAdapter(context: Context, items: ArrayList<TrophiesResponseModel>) :
    BindingListAdapter<TrophiesResponseModel, AbstractTrophyItemBinding>(context, items, R.layout.my_trophies_layout) {

    /**
     * Only the trophy is bound; these rows get no click handler or viewModel.
     */
    override fun bind(binding: AbstractTrophyItemBinding, item: TrophiesResponseModel) {
        binding.setTrophy(item)
    }
}
