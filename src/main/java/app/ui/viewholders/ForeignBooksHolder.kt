/*
 * Binds one collection row. It sets the section title, fills a horizontal list of the collection's
 * books through a SelectionAdapter, adds a divider between items and makes the title clickable.
 * The collection is stored on the holder so that the title's click listener, which receives this
 * holder, can read it.
 */
package app.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.SelectionAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent

class ForeignBooksHolder(view: View) : BaseViewHolder(view) {

    override fun bind(obj: Any, position: Int) {
        // The cast throws if the item is not a BooksByCollectionResponseModel, so this holder must
        // be paired only with that type.
        foreignBooksCollection = obj as BooksByCollectionResponseModel

        val recyclerView: RecyclerView = view.findViewById(R.id.foreign_books_list_recyclerView)
        val title: TitleSectionComponent = view.findViewById(R.id.foreign_books_list_title)
        title.setTitle(foreignBooksCollection.title)

        // A new layout manager and adapter are created on every bind, replacing any from an
        // earlier bind.
        val llm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = llm
        val recommendedBooksAdapter = SelectionAdapter(ArrayList<Any>(), R.layout.recommended_cell_layout, 4)
        // The cast to ArrayList<Any> throws if books is some other list type.
        recommendedBooksAdapter.setItems(foreignBooksCollection.books as ArrayList<Any>)
        recyclerView.adapter = recommendedBooksAdapter

        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
        // If the drawable lookup gives null, the decoration keeps its default divider.
        itemView.context?.resources?.getDrawable(R.drawable.recycler_divider)?.let {
            itemDecoration.setDrawable(it)
        }
        // A recycled row already has its divider.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(itemDecoration)

        (view.findViewById<View>(R.id.foreign_books_list_title) as TitleSectionComponent)
            .setOnClickListener(ForeignBooksTitleClickListener(this))
    }

    lateinit var foreignBooksCollection: BooksByCollectionResponseModel
}
