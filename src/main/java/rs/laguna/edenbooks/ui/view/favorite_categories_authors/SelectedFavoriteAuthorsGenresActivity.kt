/*
 * Shows the user's favorite genres and followed authors in two vertical lists, each backed by an
 * Adapter that starts with an empty list and is watched by observers of the view model's LiveData.
 * onResume asks the repository to reload favorites, so the lists are refreshed whenever the screen
 * returns to the foreground. While the activity is started, it is registered on the default
 * EventBus and turns follow, unfollow and see-all-books events into repository calls or a search
 * screen launch. deleteFavoriteGenre checks connectivity before it sends a removal request whose
 * outcome goes to a callback that holds the repository.
 */
package rs.laguna.edenbooks.ui.view.favorite_categories_authors

import app.util2.UiHelpers
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent
import rs.laguna.edenbooks.model.event_models.SeeAllBooksOfAuthorEvent
import rs.laguna.edenbooks.model.event_models.UnFollowAuthorEvent
import app.viewmodel.GenreDeleteCallback
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import rs.laguna.edenbooks.ui.view.favorite_categories_authors.util.ISelectedFavoriteAuthorsGenresActivity
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.viewmodel.favorite_categories_authors.SelectedFavoriteAuthorsGenresActivityViewmodel

import unnamed.FavoritesClickListener

class SelectedFavoriteAuthorsGenresActivity : BaseActivity(),
    ISelectedFavoriteAuthorsGenresActivity {
    /**
     * Assigned in onCreate before any observer or listener is registered; onResume, the event
     * handlers and deleteFavoriteGenre all reach the repository through it.
     */
    lateinit var viewModel: SelectedFavoriteAuthorsGenresActivityViewmodel
    lateinit var authorsAdapter: Adapter
    lateinit var favoriteGenresAdapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = applicationContext.getColor(R.color.secondaryScreenBackgroundColor)
        setContentView(R.layout.activity_selected_favorite_authors_genres)

        // The highlighted tab comes from the index stored in AppPreferences rather than a fixed
        // position.
        findViewById<TabbarComponent>(R.id.user_favorites_tabbar).setThisPositionActive(
            AppPreferences.getSelectedTabbarIndex()
        )
//Initialize activity
        viewModel =
            ViewModelProvider(this).get(SelectedFavoriteAuthorsGenresActivityViewmodel::class.java)

        // Created with an empty list, so the genre RecyclerView shows no rows until the adapter
        // gets data.
        favoriteGenresAdapter =
            Adapter(ArrayList(), R.layout.popular_genres_list_item, 18)
        findViewById<RecyclerView>(R.id.favorite_genres_recyclerview).apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = favoriteGenresAdapter
        }
        authorsAdapter =
            Adapter(ArrayList(), R.layout.author_w_3dots_list_item, 11)

        findViewById<RecyclerView>(R.id.favorite_authors_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@SelectedFavoriteAuthorsGenresActivity)
            adapter = authorsAdapter
        }
//Register all click listeners:

        //(1/3) Back icon
        findViewById<ImageView>(R.id.favorite_options_back_icon).setOnClickListener(
            FavoritesClickListener(0, this)
        )

        //(2/3) Tabbar action to manage Favorite genres and authors
        findViewById<TabbarComponent>(R.id.user_favorites_tabbar)
            .setOnTabClickListener(FavoritesTabClickListener(this))

        //(3/3) Title section actions
        findViewById<TitleSectionComponent>(R.id.fav_genres_title)
            .findViewById<LinearLayout>(R.id.action_container).setOnClickListener(
                FavoritesClickListener(1, this)
            )
        findViewById<TitleSectionComponent>(R.id.add_fav_authors_title)
            .findViewById<LinearLayout>(R.id.action_container).setOnClickListener(
                FavoritesClickListener(2, this)
            )

        // These observers are bound to this activity's lifecycle, so LiveData delivers updates
        // only while the activity is at least started and removes the observers when it is
        // destroyed.
        viewModel.favoriteGenres.observe(this, OnGenresChangedObserver(this))
        viewModel.favoriteAuthors.observe(this, OnAuthorsChangedObserver(this))
        viewModel.errorMessage.observe(this, OnErrorObserver(this))

        //Modifying custom titleSection
        findViewById<TitleSectionComponent>(R.id.fav_genres_title).findViewById<TextView>(R.id.action).apply {
            // apply returns the TextView, so setTextColor chains onto the same view; both title
            // sections get the same size and color.
            this.textSize = 29f
        }.setTextColor(resources.getColor(R.color.favouritesActionColor))

        findViewById<TitleSectionComponent>(R.id.add_fav_authors_title).findViewById<TextView>(R.id.action).apply {
            this.textSize = 29f
        }.setTextColor(resources.getColor(R.color.favouritesActionColor))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only after creation, so the favorites
        // are reloaded each time the screen becomes visible again.
        viewModel.repository.loadFavorites()
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop, so the handlers below receive
        // events only while the activity is started.
        EventBus.getDefault()
            .register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread; only the author's id is passed on to
     * the repository.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        viewModel.repository.followAuthor(event.author.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnFollowAuthorEvent) {
        viewModel.repository.unfollowAuthor(event.author.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SeeAllBooksOfAuthorEvent) {
        /** View Books Written By This Author **/
        Intent(this, SearchResultsActivity::class.java).apply {
            // The flag and the author's name are passed under these keys; apply fills in the
            // intent and run starts it from this activity.
            putExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true)
            putExtra("SEARCH_RESULTS_TERM", event.authorName)
        }.run {
            startActivity(this)
        }
    }

    /**
     * The removal request is authorized with the bearer token read from AppPreferences at call
     * time, and the genre id is sent unchanged.
     */
    override fun deleteFavoriteGenre(id: Int) {
        val repository = viewModel.repository
        // Without a connection only a toast is shown, otherwise the genre is deleted on the server
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The result is handled only by GenreDeleteCallback; nothing here removes the
            // genre from the list.
            UiHelpers.createRequestWithFlag(true, repository.loadingState)
                .removeFavoriteCategory(AppPreferences.getBearerAuthToken(), id)
                .enqueue(GenreDeleteCallback(repository))
        }
    }
}
