/*
 * Runs the search screen: on creation it restores the stored search history, builds adapters for
 * the history, bestseller, popular-search, book and author lists, wires header and tab listeners,
 * observes the view model's LiveData and fires a first search. Typed text goes to
 * SearchTextWatcher, while a Handler and a SearchTextRunnable created at the end of onCreate are
 * handed out through getters. While started, the activity takes EventBus events that fill the
 * search field, follow an author, add a book to the cart or open book results for an author's
 * name. The companion functions read searchTerm and filterData from the instance they are given to
 * open SearchResultsActivity for books or for authors.
 */
package rs.laguna.edenbooks.ui.view.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.AddBookToCartEvent
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent
import rs.laguna.edenbooks.model.event_models.SearchHistoryEvent
import rs.laguna.edenbooks.model.event_models.SeeAllBooksOfAuthorEvent
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity
import app.util.AppPreferences
import app.util.SpacingItemDecoration
import app.util.StringListTypeToken
import rs.laguna.edenbooks.viewmodel.search.SearchActivityViewmodel
import unnamed.IndexedClickListener
import unnamed.SearchObserver

class SearchActivity : BaseActivity(), IRefreshLayout {
    lateinit var popularSearchesAdapter: Adapter
    lateinit var bestsellerAdapter: Adapter
    /**
     * Starts as a single space; the first search in onCreate, refreshLayout and both companion
     * launchers all send or pass whatever value it holds at the time.
     */
    var searchTerm: String = " "
    lateinit var viewModel: SearchActivityViewmodel
    /**
     * Created near the end of onCreate with the no-argument Handler constructor, which binds it to
     * the Looper of the thread running onCreate, the main thread; getSearchHandler and
     * getSearchRunnable throw UninitializedPropertyAccessException if called before that point.
     */
    private lateinit var searchHandler: Handler
    private lateinit var searchRunnable: Runnable
    /**
     * Filled from preferences in onCreate and handed to searchHistoryAdapter as the same list
     * object, since the cast does not copy, so changes to this list change the adapter's data too.
     */
    lateinit var searchHistoryList: ArrayList<String>
    lateinit var authorsAdapter: Adapter
    lateinit var booksAdapter: Adapter
    val MAX_HISTORY_SEARCH_ITEMS = 3
    lateinit var searchHistoryAdapter: Adapter
    /**
     * This class never assigns it; getSearchMainResponse throws
     * UninitializedPropertyAccessException if it is read before another class sets it.
     */
    lateinit var searchMainResponse: SearchResultMainResponseModel
    var filterData: SearchResultFiltersResponseModel? = null

    companion object {
        /**
         * filterData stays null until the first search answered; the results screen then hides
         * its filter icon. The same holds for startSearchActivityForBooks.
         */
        fun startSearchActivityForAuthors(searchActivity: SearchActivity) {
            val searchIntent = Intent(searchActivity, SearchResultsActivity::class.java)
            searchIntent.putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", false)
            searchIntent.putExtra("SEARCH_RESULTS_TERM", searchActivity.searchTerm)
            searchIntent.putExtra("SEARCH_RESULTS_FILTER_DATA", searchActivity.filterData)

            searchActivity.startActivity(searchIntent)
        }

        /**
         * Returns the field directly, so the lateinit rule applies: calling this before a value is
         * set throws.
         */
        fun getSearchMainResponse(searchActivity: SearchActivity): SearchResultMainResponseModel {
            return searchActivity.searchMainResponse
        }

        /**
         * Sends the same extras as startSearchActivityForAuthors except that
         * SEARCH_RESULTS_IS_FOR_BOOKS is true; the results screen gets the term as it stands at
         * call time.
         */
        fun startSearchActivityForBooks(searchActivity: SearchActivity) {
            val searchIntent = Intent(searchActivity, SearchResultsActivity::class.java)
            searchIntent.putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true)
            searchIntent.putExtra("SEARCH_RESULTS_FILTER_DATA", searchActivity.filterData)
            searchIntent.putExtra("SEARCH_RESULTS_TERM", searchActivity.searchTerm)
            searchActivity.startActivity(searchIntent)
        }
    }

    fun getSearchHandler(): Handler {
        return searchHandler
    }

    fun getSearchRunnable(): Runnable {
        return searchRunnable
    }

    /**
     * Reruns the view-model search with the current searchTerm to meet the IRefreshLayout
     * contract.
     */
    override fun refreshLayout() {
        viewModel.search(searchTerm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)

        // ViewModelProvider scoped to this activity returns the same SearchActivityViewmodel
        // across configuration changes, so the LiveData observed below can deliver its last value
        // again after the activity is recreated.
        viewModel = ViewModelProvider(this)[SearchActivityViewmodel::class.java]

        val searchListBarComponent = findViewById<SearchBarListComponent>(R.id.searchbar)
        val searchEditText =
            searchListBarComponent.findViewById<EditText>(R.id.search_edittext)

        // Aligns typed text to the start edge and centres it vertically in the search field.
        val gravity = Gravity.START or Gravity.CENTER_VERTICAL
        searchEditText.gravity = gravity

        // Restore the saved search history from shared preferences
        val gson = GsonBuilder().create()
        val sharedPreferences = AppPreferences.appContext.getSharedPreferences(
            "DELFI_SHP",
            Context.MODE_PRIVATE
        )


        // The default "[]" makes a missing key parse to an empty list, which hides the
        // recent-history section below; a stored value that is not a JSON array of strings makes
        // fromJson throw.
        val jsonData = sharedPreferences.getString("SEARCH_HISTORY", "[]")
        searchHistoryList = gson.fromJson(jsonData, StringListTypeToken().type)


        val tabbarViewHolder = findViewById<TabbarComponent>(R.id.search_tabbar)
        // Highlights the tab whose index AppPreferences holds as the selected one.
        tabbarViewHolder.setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        val recentHistoryRecyclerView = findViewById<RecyclerView>(R.id.recent_history_recyclerView)
        recentHistoryRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchHistoryAdapter =
            Adapter(searchHistoryList as ArrayList<Any>, R.layout.search_history_listitem, 10)
        recentHistoryRecyclerView.adapter = searchHistoryAdapter

        // With no stored history, both the section title and its list are hidden; nothing in
        // onCreate makes them visible again if history is added later.
        if (searchHistoryList.size == 0) {
            val searchHistoryList =
                findViewById<TitleSectionComponent>(R.id.recent_history_title)
            searchHistoryList.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recent_history_recyclerView).visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.bestseller_recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The bestseller and popular-search lists both start empty, use the recommended cell
        // layout and get the same horizontal spacing decoration.
        val bestSellerList = ArrayList<Any>()

        val bestSellerRecyclerView =
            findViewById<RecyclerView>(R.id.bestseller_recyclerView)
        bestsellerAdapter =
            Adapter(bestSellerList, R.layout.recommended_cell_layout, 4)
        bestSellerRecyclerView.adapter = bestsellerAdapter

        bestSellerRecyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )

        findViewById<RecyclerView>(R.id.popular_searches_recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val popularSearchesList = ArrayList<Any>()

        val popularSearchesRecyclerView =
            findViewById<RecyclerView>(R.id.popular_searches_recyclerView)
        popularSearchesAdapter =
            Adapter(popularSearchesList, R.layout.recommended_cell_layout, 4)
        popularSearchesRecyclerView.adapter = popularSearchesAdapter

        popularSearchesRecyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )

        findViewById<RecyclerView>(R.id.books_result_recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The book and author result lists are vertical, start empty and use different item
        // layouts.
        val booksList = ArrayList<Any>()

        booksAdapter =
            Adapter(
                booksList,
                R.layout.bestseller_cell_layout,
                9
            )
        findViewById<RecyclerView>(R.id.books_result_recyclerView).adapter = booksAdapter

        findViewById<RecyclerView>(R.id.authors_result_recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val authorsList = ArrayList<Any>()

        authorsAdapter =
            Adapter(
                authorsList,
                R.layout.author_w_3dots_list_item,
                11
            )
        findViewById<RecyclerView>(R.id.authors_result_recyclerView).adapter = authorsAdapter

        val searchBarListComponent = findViewById<SearchBarListComponent>(R.id.searchbar)
        val editText = searchBarListComponent.findViewById<EditText>(R.id.search_edittext)
        // Text changes are routed to a SearchTextWatcher that holds this activity; searchHandler
        // and searchRunnable are assigned only later in onCreate, so they do not exist yet when
        // the watcher is attached.
        editText.addTextChangedListener(SearchTextWatcher(this))

        val recentSearches =
            findViewById<TitleSectionComponent>(R.id.recent_history_title)
        val actionContainerLayout =
            recentSearches.findViewById<LinearLayout>(R.id.action_container)
        // Each section header's action container gets an IndexedClickListener with its own index:
        // 0 for recent history, 1 for books, 2 for authors, 3 for bestsellers and 4 for popular
        // searches.
        actionContainerLayout.setOnClickListener(
            IndexedClickListener(
                0,
                this
            )
        )

        val booksTitle =
            findViewById<TitleSectionComponent>(R.id.books_title)
        val booksActionContainerLayout =
            booksTitle.findViewById<LinearLayout>(R.id.action_container)
        booksActionContainerLayout.setOnClickListener(
            IndexedClickListener(
                1,
                this
            )
        )

        val authorsTitle =
            findViewById<TitleSectionComponent>(R.id.authors_title)
        val authorsActionContainerLayout =
            authorsTitle.findViewById<LinearLayout>(R.id.action_container)
        authorsActionContainerLayout.setOnClickListener(
            IndexedClickListener(
                2,
                this
            )
        )

        val tabbarComponent = findViewById<TabbarComponent>(R.id.search_tabbar)
        tabbarComponent.setOnTabClickListener(TabbarClickListener(this))

        val bestsellerTitle =
            findViewById<TitleSectionComponent>(R.id.bestseller_title)
        val bestsellerTitleActionContainerLayout =
            bestsellerTitle.findViewById<LinearLayout>(R.id.action_container)
        bestsellerTitleActionContainerLayout.setOnClickListener(
            IndexedClickListener(
                3,
                this
            )
        )

        val popularSearchesTitle =
            findViewById<TitleSectionComponent>(R.id.popular_searches_title)
        val popularSearchesLayout =
            popularSearchesTitle.findViewById<LinearLayout>(R.id.action_container)
        popularSearchesLayout.setOnClickListener(
            IndexedClickListener(
                4,
                this
            )
        )


        // These observers are tied to this activity's lifecycle, so LiveData delivers to them only
        // while the activity is at least started; the author and book lists share SearchObserver,
        // told apart by 0 and 1.
        viewModel.mainResponseData.observe(this, SearchMainResponseObserver(this))

        viewModel.authorsData.observe(this, SearchObserver(0, this))

        viewModel.booksData.observe(this, SearchObserver(1, this))

        viewModel.filtersData.observe(this, FilterDataObserver(this))

        searchHandler = Handler()
        searchRunnable = SearchTextRunnable(this)

        // The first search is issued after all observers and the handler are in place, using the
        // starting searchTerm.
        viewModel.search(searchTerm)
    }

    /**
     * Puts the tapped history term into the search field and moves the cursor to its end; setText
     * fires the registered TextWatcher just as typing does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchHistoryEvent) {
        findViewById<SearchBarListComponent>(R.id.searchbar).searchEditText.setText(event.term)
        findViewById<SearchBarListComponent>(R.id.searchbar).searchEditText.setSelection(
            findViewById<SearchBarListComponent>(
                R.id.searchbar
            ).searchEditText.text.length
        )
    }

    override fun onStart() {
        super.onStart()
        // The activity is registered only between onStart and onStop, so its four subscribers get
        // events only while it is visible; non-sticky events posted while it is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        // Passes only the author's id to the view model's user actions.
        viewModel.userActions.followAuthor(event.author.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddBookToCartEvent) {
        // Passes only the book's id to the view model's user actions.
        viewModel.userActions.addBookToCart(event.book.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SeeAllBooksOfAuthorEvent) {
        // Opens book results using the author's name as the search term, with the current
        // filterData (null before the first search answered).
        val intent = Intent(this, SearchResultsActivity::class.java)
        intent.putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true)
        intent.putExtra("SEARCH_RESULTS_TERM", event.authorName)
        intent.putExtra("SEARCH_RESULTS_FILTER_DATA", filterData)
        startActivity(intent)
    }

}
