/*
 * Binds each TrophiesResponseModel into a my_trophies__list_layout row through BindingListAdapter.
 * setTrophy is its only binding step.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.TrophyItemBinding3
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel

/**
 * Vertical list of trophies with their level progress.
 */
class VerticalTrophyAdapter(context: Context, items: ArrayList<TrophiesResponseModel>) :
    BindingListAdapter<TrophiesResponseModel, TrophyItemBinding3>(context, items, R.layout.my_trophies__list_layout) {

    override fun bind(binding: TrophyItemBinding3, item: TrophiesResponseModel) {
        binding.setTrophy(item)
    }
}
