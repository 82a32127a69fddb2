/*
 * Builds a list of authors to add to the favourites. Text changes go to
 * AddFavAuthorsSearchWatcher, and search results arrive through the repository's authors LiveData
 * for searchResultAdapter. Picks and removals travel over EventBus as
 * AddRemoveFavoriteAuthorEvent, which is received only between onStart and onStop. They edit
 * chosenAuthors, which chosenAdapter mirrors. saveFavoriteAuthors sends the chosen ids, and the
 * repository's success flag goes to AddFavAuthorsFinishObserver.
 */
package rs.laguna.edenbooks.ui.view.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.api.ApiServiceFactory
import app.profile.listener.AddFavAuthorsFinishObserver
import app.profile.listener.AddFavAuthorsLoadingObserver
import app.profile.listener.AddFavAuthorsResultsObserver
import app.profile.listener.AddFavAuthorsSearchTask
import app.profile.listener.AddFavAuthorsSearchWatcher
import app.profile.listener.AddFavAuthorsTabListener
import app.ui.adapter.SelectionAdapter
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.AddFavAuthorsCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.AddRemoveFavoriteAuthorEvent
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.viewmodel.profile.AddFavAuthorsActivityViewmodel
import unnamed.AddFavAuthorsClickListener

/**
 * Search authors and pick the ones to add to the favourites: a found author is picked by a tap
 * and listed below; a tap there takes it out again. AddFavAuthorsClickListener saves (1) or closes (0).
 */
class AddFavAuthorsActivity : BaseActivity() {
    lateinit var viewModel: AddFavAuthorsActivityViewmodel
    var searchTerm: String = ""
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val searchHandler = Handler(Looper.getMainLooper())
    val searchRunnable = AddFavAuthorsSearchTask(this)
    val searchResultAdapter = SelectionAdapter(ArrayList(), R.layout.add_fav_author_item, 13)
    /**
     * Holds the picks; chosenAdapter receives a fresh copy of it after each change.
     */
    val chosenAuthors = ArrayList<AuthorResponseModel>()
    private val chosenAdapter = SelectionAdapter(ArrayList(), R.layout.add_fav_author_item, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_fav_authors)
        // Fetched before the observers below read viewModel.repository; lateinit makes earlier
        // access throw.
        viewModel = ViewModelProvider(this)[AddFavAuthorsActivityViewmodel::class.java]
        val searchBar = findViewById<SearchBarListComponent>(R.id.search_bar_view)
        searchBar.searchList.adapter = searchResultAdapter
        searchBar.searchEditText.addTextChangedListener(AddFavAuthorsSearchWatcher(this))
        findViewById<RecyclerView>(R.id.added_authors_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@AddFavAuthorsActivity)
            adapter = chosenAdapter
        }
        findViewById<View>(R.id.save_button).setOnClickListener(AddFavAuthorsClickListener(1, this))
        findViewById<View>(R.id.close_icon).setOnClickListener(AddFavAuthorsClickListener(0, this))
        findViewById<TabbarComponent>(R.id.add_authors_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        findViewById<TabbarComponent>(R.id.add_authors_tabbar).setOnTabClickListener(AddFavAuthorsTabListener(this))

        val repository = viewModel.repository
        repository.authors.observe(this, AddFavAuthorsResultsObserver(this))
        repository.loading.observe(this, AddFavAuthorsLoadingObserver(this))
        repository.success.observe(this, AddFavAuthorsFinishObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the screen is stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // A pending run of searchRunnable is dropped, so it cannot run while the screen is
        // stopped.
        searchHandler.removeCallbacks(searchRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddRemoveFavoriteAuthorEvent) {
        // Removal and addition both compare by id, so an author picked twice appears once.
        // Removing an author that is not in the list changes nothing.
        if (event.remove) {
            chosenAuthors.removeAll { it.id == event.author.id }
        } else if (chosenAuthors.none { it.id == event.author.id }) {
            chosenAuthors.add(event.author)
        }
        // A copy is handed over, so later edits to chosenAuthors do not alter the list the adapter
        // was given.
        chosenAdapter.setItems(ArrayList<Any>(chosenAuthors))
    }

    companion object {
        /** Adds the picked authors to the favourites; success closes the screen. */
        @JvmStatic
        fun saveFavoriteAuthors(activity: AddFavAuthorsActivity) {
            val repository = activity.viewModel.repository
            // Offline, a toast is shown and nothing is sent; the loading flag stays as it was.
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(repository.application, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
                return
            }
            // Set before the call so the loading observer can show progress while the request is
            // out. AddFavAuthorsCallback gets the repository so it can report the outcome.
            repository.loading.value = true
            // The body carries the chosen author ids as its first list and an empty second list.
            ApiServiceFactory.createApiService(null)
                .addFavorite(AppPreferences.getBearerAuthToken(), UserFavoritesRequestModel(ArrayList(activity.chosenAuthors.map { it.id }), ArrayList()))
                .enqueue(AddFavAuthorsCallback(repository))
        }
    }
}
