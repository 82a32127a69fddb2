package app.ui.adapter

import android.content.Context
import app.databinding.PageItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.PagesModel
import app.norbelio.callback.PagesResponseCallback

/**
 * Cards of the bookmark pages; a tap goes to the hosting screen's pageLoaded.
 */
class PagesAdapter(context: Context, items: ArrayList<PagesModel>) :
    BindingListAdapter<PagesModel, PageItemBinding>(context, items, R.layout.book_marker_list_item_layout) {

    override fun bind(binding: PageItemBinding, item: PagesModel) {
        binding.setPage(item)
        (context as? PagesResponseCallback)?.let { binding.setViewModel(it) }
    }
}
