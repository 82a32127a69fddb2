package app.ui.adapter

import android.content.Context
import app.databinding.BookCardBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import app.norbelio.callback.BookResponseCallback

/**
 * Cards of the books a bookmark page lists; a tap goes to the hosting screen's bookLoaded.
 */
class BookItemsAdapter(context: Context, items: ArrayList<BookResponseModel>) :
    BindingListAdapter<BookResponseModel, BookCardBinding>(context, items, R.layout.related_books_item_layout) {

    override fun bind(binding: BookCardBinding, item: BookResponseModel) {
        binding.setBook(item)
        (context as? BookResponseCallback)?.let { binding.setViewModel(it) }
    }
}
