package rs.laguna.edenbooks.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.book.files.BookFileHelper
import app.dialogs.MyBooksFilterDialog
import app.ui.adapter.SelectionAdapter
import app.util.AppPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.DeleteItemEvent
import rs.laguna.edenbooks.model.event_models.GetMyBooksEvent
import rs.laguna.edenbooks.model.event_models.MarkBookAsReadEvent
import rs.laguna.edenbooks.model.event_models.MyBooksFilterEvent
import rs.laguna.edenbooks.model.network_models.MyBooksMainResponseModel
import rs.laguna.edenbooks.viewmodel.home.MyBooksFragmentViewModel
import unnamed.MyBooksObserver

/**
 * Tab 1 of HomeActivity: the user's library, sorted and shown as a list or a grid as chosen in
 * MyBooksFilterDialog.
 */
class MyBooksFragment : Fragment() {

    private lateinit var viewModel: MyBooksFragmentViewModel

    /** The book whose deletion is being confirmed (read by MyBooksObserver kind 1). */
    @JvmField
    var selectedBookId: Int? = null

    private var sortKey = ""
    private var isGridView = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_books, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MyBooksFragmentViewModel::class.java)
        sortKey = SORT_KEYS.getOrElse(AppPreferences.getSelectedMyBooksSortOptionsPosition()) { "" }
        isGridView = AppPreferences.isMyBooksListGridType()

        view.findViewById<ImageView>(ViewIds.filter_button).setOnClickListener {
            MyBooksFilterDialog(requireContext()).show()
        }

        viewModel.repository.showProgressbar.observe(viewLifecycleOwner, Observer {
            view.findViewById<RelativeLayout>(R.id.my_books_progressbar_layout).visibility =
                if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.booksLiveData.observe(viewLifecycleOwner, Observer { showBooks(it) })
        viewModel.repository.isNetworkConnected.observe(viewLifecycleOwner, MyBooksObserver<Any>(0, this))
        viewModel.repository.bookDeleted.observe(viewLifecycleOwner, MyBooksObserver<Any>(1, this))
        refresh()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** Reloads the library with the chosen sort order. */
    fun refresh() {
        viewModel.loadMyBooks(sortKey)
    }

    private fun showBooks(response: MyBooksMainResponseModel?) {
        val books = response?.books ?: arrayListOf()
        val view = view ?: return
        // The options offer to delete the offline copy of a book whose file is on this device.
        books.forEach { it.downloaded = BookFileHelper.isBookDownloaded(it.id, context) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.my_books_recyclerView)
        view.findViewById<View>(R.id.empty_list_layout).visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
        // The user's books are shown one to a row in the list view (BookHolder), three to a row in
        // the grid view (MyBookGridHolder); a tap downloads or opens the book.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = if (isGridView)
            SelectionAdapter(ArrayList<Any>(books.chunked(3).map { ArrayList(it) }), R.layout.my_books_grid_list_row_item, 2)
        else SelectionAdapter(ArrayList<Any>(books), R.layout.my_books_list_row_item, 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GetMyBooksEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyBooksFilterEvent) {
        sortKey = event.sortKey
        isGridView = event.isGridView
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteItemEvent) {
        // DeleteBookDialog carries the book's id (BookOptionsClickListener2); cancelable marks the
        // offline copy, whose file alone goes.
        if (event.cancelable) {
            BookFileHelper.removeBook(context, event.iconRes)
            showBooks(viewModel.booksLiveData.value)
            return
        }
        selectedBookId = event.iconRes
        selectedBookId?.let { viewModel.deleteBook(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MarkBookAsReadEvent) {
        viewModel.reportProgress(event.book)
    }

    companion object {
        /** Sort keys in the order of MyBooksFilterDialog's rows (MY_BOOKS_FILTER_SORT_OPTION_POSITION). */
        val SORT_KEYS = listOf("boughtDateDesc", "boughtDateAsc", "titleAsc", "titleDesc", "timeModified")

        @JvmStatic
        fun getViewModel(fragment: MyBooksFragment): MyBooksFragmentViewModel = fragment.viewModel
    }
}
