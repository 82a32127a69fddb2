/*
 * Shows search results for a term passed in the launching intent, either books or authors, in a
 * single RecyclerView. onCreate reads the intent extras, then builds the adapter and heading for
 * the chosen mode and starts the first search. Book mode calls viewModel.search, while author mode
 * enqueues a network request whose callback is given the view model's repository. Observers on the
 * view model's authors, books, progress and order LiveData receive the outcomes. EventBus events,
 * delivered only between onStart and onStop, rerun the search with filters, follow an author, open
 * a book search for an author, or add a book to the cart.
 */
package rs.laguna.edenbooks.ui.view.search_results

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.viewmodel.AddBookToCartCallback
import app.viewmodel.FollowAuthorCallback
import app.viewmodel.SearchAuthorsCallback2
import app.ui.adapter.SelectionAdapter
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout
import app.searchresults.SearchAuthorsObserver
import app.searchresults.SearchBooksObserver
import app.searchresults.SearchOrderObserver
import app.searchresults.SearchProgressObserver
import app.searchresults.SearchResultsTabListener
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.client.core.viewmodel.searchresults.SearchResultsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.AddBookToCartEvent
import rs.laguna.edenbooks.model.event_models.FilterEvent
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent
import rs.laguna.edenbooks.model.event_models.SeeAllBooksOfAuthorEvent
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import app.util2.UiHelpers
import unnamed.SearchResultsClickListener

class SearchResultsActivity : BaseActivity(), IRefreshLayout {
    @JvmField
    var selectedSortIndex = 0
    @JvmField
    var selectedPublisherIds = arrayListOf<Int>()
    @JvmField
    var selectedCategoryIds = arrayListOf<Int>()

    /**
     * Parcelable filter options from the intent; when null the filter icon is hidden, and the
     * value is forwarded unchanged when another results screen is opened for an author.
     */
    @JvmField
    var filterData: SearchResultFiltersResponseModel? = null
    private lateinit var viewModel: SearchResultsViewModel
    lateinit var resultsListAdapter: SelectionAdapter
    /**
     * The launching intent must carry SEARCH_RESULTS_TERM, since onCreate and the FilterEvent
     * handler dereference this with !!.
     */
    private var searchTerm: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_results)
        viewModel = ViewModelProvider(this).get(SearchResultsViewModel::class.java)

        // Restores the tab that was last selected, as stored in preferences, before the tab
        // listener is attached.
        val savedSearchResultsItem = AppPreferences.getSelectedTabbarIndex()
        findViewById<TabbarComponent>(ViewIds.search_result_tabbar).setThisPositionActive(savedSearchResultsItem)

        // getting data from bundle
        filterData = intent.getParcelableExtra("SEARCH_RESULTS_FILTER_DATA")
        searchTerm = intent.getStringExtra("SEARCH_RESULTS_TERM")

        // setting click listeners
        findViewById<ImageView>(ViewIds.filter_icon).setOnClickListener(SearchResultsClickListener(0, this))
        findViewById<ImageView>(ViewIds.back_icon).setOnClickListener { onBackPressed() }
        findViewById<TabbarComponent>(ViewIds.search_result_tabbar).setOnTabClickListener(SearchResultsTabListener(this))

        // setup recycler view
        if (intent.getBooleanExtra("SEARCH_RESULTS_IS_FOR_BOOKS", false)) { // True if search books/false if search authors
            // A missing SEARCH_RESULTS_IS_FOR_BOOKS extra defaults to false, so only an explicit
            // true selects book mode with the bestseller cell layout.
            resultsListAdapter = SelectionAdapter(
                    UiHelpers.setLinearLayoutAndList(findViewById(ViewIds.results_recyclerview), "results_recyclerview", 1, false),
                    R.layout.bestseller_cell_layout,
                    9)
            findViewById<RecyclerView>(ViewIds.results_recyclerview).adapter = resultsListAdapter
            findViewById<ContentLabelComponent>(ViewIds.searched_term).text = getString(R.string.books) + ": '$searchTerm'"
            // The first book search passes null for every optional argument, while later filtered
            // searches pass 0 for the two numeric ones.
            viewModel.search(searchTerm!!, null, null, null, null, null)
        } else {
            resultsListAdapter = SelectionAdapter(UiHelpers.setLinearLayoutAndList(findViewById(ViewIds.results_recyclerview), "results_recyclerview", 1, false),
                    R.layout.author_w_3dots_list_item,
                    11)
            findViewById<RecyclerView>(ViewIds.results_recyclerview).adapter = resultsListAdapter
            // Author results offer no filtering, so the filter icon is hidden in this mode
            // regardless of filterData.
            findViewById<ImageView>(ViewIds.filter_icon).visibility = View.GONE
            findViewById<ContentLabelComponent>(ViewIds.searched_term).text = getString(R.string.authors) + ": '$searchTerm'"
            val term = searchTerm!!
            val repository = viewModel.repository
            // searching authors needs a network connection, otherwise only a toast is shown
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(repository.application,
                        AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                        Toast.LENGTH_SHORT).show()
            } else {
                // The request runs asynchronously, and SearchAuthorsCallback2 handles the response
                // through the repository.
                UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                        .searchAuthors(AppPreferences.getBearerAuthToken(), term, 0, 0)
                        .enqueue(SearchAuthorsCallback2(repository))
            }
        }

        // LiveData passes its latest value to an observer once the activity is started, so
        // registering here, after the search began, does not miss a result already stored in these
        // LiveData.
        viewModel.authors.observe(this, SearchAuthorsObserver(this))
        viewModel.books.observe(this, SearchBooksObserver(this))
        viewModel.progress.observe(this, SearchProgressObserver(this))
        viewModel.order.observe(this, SearchOrderObserver(this))

        if (filterData == null) {
            findViewById<ImageView>(ViewIds.filter_icon).visibility=View.GONE
        }
    }

    // onMessageEvent for FilterEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterEvent) {
        selectedCategoryIds = event.selectedCategoryIds
        selectedSortIndex = event.selectedSortIndex
        selectedPublisherIds = event.selectedPublisherIds
        // Ids are sent as one comma-separated string, so [3, 7] becomes "3, 7", and an empty
        // selection becomes null so that no filter is sent.
        val selectedPublishers = if(selectedPublisherIds.size>0) selectedPublisherIds.joinToString() else null
        val selectedCategories = if(selectedCategoryIds.size>0) selectedCategoryIds.joinToString() else null
        // Filter choices arrive as an event from the filter dialog. They are stored in the fields
        // above so the dialog reopens with them.
        viewModel.search(searchTerm!!,0,0,selectedCategories,selectedPublishers,event.sortType)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to these handlers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // onMessageEvent for FollowAuthorEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        val authorId = event.author.id
        val repository = viewModel.repository
        // The author id goes in the first list and the second list stays empty; bookCategories is
        // then cleared to null.
        val favoritesRequest = UserFavoritesRequestModel(arrayListOf(authorId), arrayListOf())
        favoritesRequest.bookCategories = null
        // The same offline check as the author search applies, so following fails with only a
        // toast when there is no connection.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT).show()
        } else {
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                    .addFavorite(AppPreferences.getBearerAuthToken(), favoritesRequest)
                    .enqueue(FollowAuthorCallback(repository))
        }
    }

    // onMessageEvent for SeeAllBooksOfAuthorEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SeeAllBooksOfAuthorEvent) {
        // Starts a new instance of this activity in book mode, using the author's name as the
        // search term and passing on the current filterData.
        val intent = Intent(this, SearchResultsActivity::class.java).apply {
            putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true)
            putExtra("SEARCH_RESULTS_TERM", event.authorName)
            putExtra("SEARCH_RESULTS_FILTER_DATA", filterData)
        }
        startActivity(intent)
    }

    // onMessageEvent for AddBookToCartEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddBookToCartEvent) {
        val bookId = event.book.id
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT).show()
        } else {
            // Orders a book by id; AddBookToCartCallback handles the response through the
            // repository.
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                    .createBookOrder(AppPreferences.getBearerAuthToken(), bookId)
                    .enqueue(AddBookToCartCallback(repository))
        }
    }

    override fun refreshLayout() {
    }
}
