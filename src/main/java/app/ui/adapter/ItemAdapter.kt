/*
 * Builds RecyclerView rows from a list of mixed model objects. onCreateViewHolder inflates the row
 * and picks a holder class from kind. onBindViewHolder then dispatches on that holder's class:
 * either to the holder's own bind method or to a private helper here. A helper stores the model on
 * the holder, fills views found by id and attaches click listeners built from the holder. rows is
 * the only state, and setItems swaps it and redraws.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholders.AuthorHolder
import app.ui.viewholders.AuthorHolder2
import app.ui.viewholders.FavoriteAuthorAddListener
import app.ui.viewholders.FavoriteAuthorHolder
import app.ui.viewholders.FavoriteAuthorRemoveListener
import app.ui.viewholders.AuthorImageTarget
import app.ui.viewholders.BestsellerHolder
import app.ui.viewholders.BookCoverTarget
import app.ui.viewholders.BookHolder
import app.ui.viewholders.BookHolder2
import app.ui.viewholders.CurrencyHolder
import app.ui.viewholders.CurrencySelectionListener
import app.ui.viewholders.DownloadClickListener
import app.ui.viewholders.FeaturedCollectionHolder
import app.ui.viewholders.ForeignBooksHolder
import app.ui.viewholders.MyBookGridHolder
import app.ui.viewholders.MyWishlistItemGridHolder
import app.ui.viewholders.OrderItemHolder
import app.ui.viewholders.PaymentHolder
import app.ui.viewholders.PopularGenresHolder
import app.ui.viewholders.PublisherHolder
import app.ui.viewholders.PublisherSwitcherListener
import app.ui.viewholders.RecommendedBookHolder
import app.ui.viewholders.SizedCoverTarget
import app.ui.viewholders.TextHolder
import app.util.ImageSharedPrefs
import app.util.UrlHelper
import com.bumptech.glide.Glide
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel
import rs.laguna.edenbooks.model.network_models.BookDetailsPublisherResponseModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel
import unnamed.AuthorClickListener
import unnamed.BookOptionsClickListener
import unnamed.SearchHistoryClickListener

/**
 * List adapter of the app: the view type is the row layout, and the kind given to SelectionAdapter
 * picks the holder that binds each row (1 book of the user's library, 2 its grid row of three, 4 and 15 book cover, 5 ranked and 9 plain book row, 6 book
 * in progress, 7 featured collection, 8 and 18 genre without and with delete, 10 search history,
 * 11 author, 12 publisher switch, 16 currency, 19 payment, 20 wishlist grid row, 21 foreign-language strip, 22 cart item).
 */
open class ItemAdapter<T>(items: ArrayList<T>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Stores the list object passed in, not a copy. Being List<*>, it accepts any element type,
     * and each bind branch casts the element to what its holder needs.
     */
    private var rows: List<*> = items

    /**
     * Recomputed on every read: the spanCount of a SelectionAdapter, or 0 for any other adapter.
     * With 0, a plain ItemAdapter creates only bare BaseViewHolder rows and binds nothing into
     * them.
     */
    private val kind: Int
        get() = (this as? SelectionAdapter)?.spanCount ?: 0

    /**
     * Replaces the whole list without diffing, so every row is rebound even when a single item
     * changed.
     */
    fun setItems(items: List<*>) {
        rows = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType goes straight to inflate as a layout resource id, so the adapter's view types
        // have to be layout ids. attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Shared holders are told apart again at bind time by comparing kind. 13 gives an author
        // row whose tap uses FavoriteAuthorAddListener, and 14 one using
        // FavoriteAuthorRemoveListener. Kind 17 and any unlisted value fall through to a bare
        // BaseViewHolder.
        return when (kind) {
            1 -> BookHolder(view)
            2 -> MyBookGridHolder(view)
            4, 15 -> RecommendedBookHolder(view)
            5, 9 -> BestsellerHolder(view)
            6 -> BookHolder2(view)
            7 -> FeaturedCollectionHolder(view)
            8, 18 -> PopularGenresHolder(view)
            10 -> TextHolder(view)
            11 -> AuthorHolder(view)
            12 -> PublisherHolder(view)
            13 -> AuthorHolder2(view)
            14 -> FavoriteAuthorHolder(view)
            16 -> CurrencyHolder(view)
            19 -> PaymentHolder(view)
            20 -> MyWishlistItemGridHolder(view)
            21 -> ForeignBooksHolder(view)
            22 -> OrderItemHolder(view)
            else -> BaseViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A null element throws here. Each branch casts the element, so an item that doesn't match
        // the kind fails with ClassCastException while binding.
        val obj = rows[position]!!
        // when takes the first matching branch, so a holder that is an instance of several listed
        // classes gets the earlier one. The Boolean passed to a shared holder is true for the
        // second kind: 15, 5 or 18.
        when (holder) {
            is RecommendedBookHolder -> holder.bind(obj, position, kind == 15)
            is BestsellerHolder -> holder.bind(obj, position, kind == 5)
            is BookHolder2 -> bindProgressBook(holder, obj as BookResponseModel)
            is BookHolder -> bindMyBook(holder, obj as BookResponseModel)
            is MyBookGridHolder -> holder.bind(obj, position)
            is FeaturedCollectionHolder -> holder.bind(obj)
            is PopularGenresHolder -> holder.bind(obj, position, kind == 18)
            is TextHolder -> bindSearchHistory(holder, obj as String)
            is AuthorHolder -> bindAuthor(holder, obj as AuthorResponseModel)
            is PublisherHolder -> bindPublisher(holder, obj as BookDetailsPublisherResponseModel)
            is CurrencyHolder -> {
                // The model is stored on the holder before the listener is created from that
                // holder.
                holder.currency = obj as CurrencyResponseModel
                // For example, a currency named Euro with code EUR reads "Euro (EUR)".
                holder.itemView.findViewById<TextView>(R.id.currency_name).text = "${obj.currencyName} (${obj.currencyCode})"
                // savedSelection is keyed by row position here. The hard cast holds because a
                // CurrencyHolder is created only for kind 16, and kind is non-zero only on a
                // SelectionAdapter.
                holder.itemView.findViewById<View>(R.id.checked_img).visibility =
                    if ((this as SelectionAdapter).savedSelection.get(position)) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener(CurrencySelectionListener(holder))
            }
            is MyWishlistItemGridHolder -> holder.binder(obj, position)
            is PaymentHolder -> holder.bind(obj, position)
            is OrderItemHolder -> holder.bind(obj, position)
            is ForeignBooksHolder -> holder.bind(obj, position)
            is AuthorHolder2 -> {
                // Kinds 13 and 14 bind the same way and differ only in the listener. The row's
                // root view itself has to be a TextView.
                holder.author = obj as AuthorResponseModel
                (holder.itemView as TextView).text = obj.name
                holder.itemView.setOnClickListener(FavoriteAuthorAddListener(holder))
            }
            is FavoriteAuthorHolder -> {
                holder.author = obj as AuthorResponseModel
                (holder.itemView as TextView).text = obj.name
                holder.itemView.setOnClickListener(FavoriteAuthorRemoveListener(holder))
            }
            // 17: a genre to choose (AddFavGenresActivity); a tap toggles it in selectedItems.
            else -> if (kind == 17) {
                // Kind 17 has no holder class, so the root view must itself be a CheckedTextView.
                // A position missing from selectedItems reads as unchecked.
                val row = holder.itemView as CheckedTextView
                row.text = (obj as BookCategoryResponseModel).title
                row.isChecked = (this as SelectionAdapter).selectedItems.get(position, false)
                // A new listener carrying the current position replaces whatever a recycled view
                // had for its earlier row.
                row.setOnClickListener(SelectionClickListener(this, position))
            }
        }
    }

    /** A book being read: cover, progress and title; a tap opens it (downloading it first). */
    private fun bindProgressBook(holder: BookHolder2, book: BookResponseModel) {
        holder.currentProgressBook = book
        val cover = holder.itemView.findViewById<ImageView>(R.id.current_progress_image)
        // Glide.with the row's context ties the load to that context's lifecycle, and the cover
        // arrives later through the target.
        Glide.with(holder.itemView.context).load(UrlHelper.buildBookUrl(book.thumb)).into(SizedCoverTarget(holder, cover, 8))
        // One readPercantage value feeds both views: 42 sets the bar to 42 and the label to "42%".
        holder.itemView.findViewById<ProgressBar>(R.id.current_progress_progressbar).progress = book.readPercantage
        holder.itemView.findViewById<TextView>(R.id.current_progress_percentage).text = "${book.readPercantage}%"
        holder.itemView.findViewById<TextView>(R.id.current_progress_title).text = book.title
        holder.itemView.setOnClickListener(DownloadClickListener(holder))
    }

    private fun bindSearchHistory(holder: TextHolder, term: String) {
        holder.text = term
        holder.itemView.findViewById<TextView>(R.id.history_title).text = term
        // The row and its icon get the same listener class, told apart only by the first argument:
        // 0 for the row, 1 for the icon.
        holder.itemView.setOnClickListener(SearchHistoryClickListener(0, holder))
        holder.itemView.findViewById<View>(R.id.history_icon).setOnClickListener(SearchHistoryClickListener(1, holder))
    }

    /** A tap on the row downloads or opens the book; its options view opens BookOptionsDialog2. */
    private fun bindMyBook(holder: BookHolder, book: BookResponseModel) {
        holder.book = book
        // A new ImageSharedPrefs is made from the row's context on every bind.
        holder.imageSharedPrefs = ImageSharedPrefs(holder.itemView.context)
        holder.itemView.findViewById<TextView>(R.id.my_books_book).text = book.title
        // joinToString's default separator turns two authors into "A, B", and an empty author list
        // into empty text.
        holder.itemView.findViewById<TextView>(R.id.my_books_author).text = book.authors.joinToString { it.name }
        Glide.with(holder.itemView.context).load(UrlHelper.buildBookUrl(book.thumb))
            .into(BookCoverTarget(holder, book.thumb, holder.itemView.findViewById(R.id.my_books_book_image)))
        // Same pattern as search history: 0 marks the container tap and 1 the options tap.
        holder.itemView.findViewById<View>(R.id.my_books_container).setOnClickListener(BookOptionsClickListener(0, holder))
        holder.itemView.findViewById<View>(R.id.my_books_options).setOnClickListener(BookOptionsClickListener(1, holder))
    }

    private fun bindAuthor(holder: AuthorHolder, author: AuthorResponseModel) {
        holder.author = author
        val context = holder.itemView.context
        holder.itemView.findViewById<TextView>(R.id.searched_author_name_textview).text = author.name
        // bookCount fills the placeholder of the number_of_books format string.
        holder.itemView.findViewById<TextView>(R.id.searched_author_books_textview).text =
            context.getString(R.string.number_of_books, author.bookCount)
        // The author's thumb goes through the same buildBookUrl helper as book covers.
        Glide.with(context).load(UrlHelper.buildBookUrl(author.thumb))
            .into(AuthorImageTarget(holder))
        // 0 is the three-dots view and 1 the data container.
        holder.itemView.findViewById<View>(R.id.searched_author_three_dots).setOnClickListener(AuthorClickListener(0, holder))
        holder.itemView.findViewById<View>(R.id.searched_author_data_container).setOnClickListener(AuthorClickListener(1, holder))
    }

    /**
     * The switch takes the saved state before its listener is attached, since the dialog toggles
     * the publisher on every change it hears of.
     */
    private fun bindPublisher(holder: PublisherHolder, publisher: BookDetailsPublisherResponseModel) {
        holder.publisher = publisher
        holder.itemView.findViewById<TextView>(R.id.publisher_name).text = publisher.name
        val switch = holder.itemView.findViewById<CompoundButton>(R.id.publisher_switch)
        // A recycled switch still holds the listener of the row it showed before. Clearing it
        // first keeps the next line from reporting to that old holder.
        switch.setOnCheckedChangeListener(null)
        // Here savedSelection is keyed by publisher id, not position. When this adapter is no
        // SelectionAdapter, the switch starts off.
        switch.isChecked = (this as? SelectionAdapter)?.savedSelection?.get(publisher.id) ?: false
        switch.setOnCheckedChangeListener(PublisherSwitcherListener(holder))
    }
}
