/*
 * Shows the genres that can be added to the favourites. onCreate builds genreAdapter, wires the
 * save and close buttons and the tab bar, and observes the category repository's genres, loading
 * and success LiveData. It then calls loadGenres. The observers, each given this activity, are
 * where the results reach the screen.
 */
package rs.laguna.edenbooks.ui.view.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.core.viewmodel.profile.AddFavGenresActivityViewmodel
import app.profile.listener.AddFavGenresFinishObserver
import app.profile.listener.AddFavGenresLoadingObserver
import app.profile.listener.AddFavGenresResultsObserver
import app.profile.listener.AddFavGenresTabListener
import app.ui.adapter.SelectionAdapter
import app.util.AppPreferences
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.GenreModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import unnamed.FavGenresClickListener

/** Choose genres to add to the favourites; FavGenresClickListener saves the chosen ones (0) or closes (1). */
class AddFavGenresActivity : BaseActivity() {
    /**
     * Starts empty; a public field, so code holding the activity can fill or replace it.
     */
    @JvmField
    var genres: ArrayList<GenreModel> = ArrayList()
    lateinit var genreAdapter: SelectionAdapter
    /**
     * Read-only alias of genreAdapter; reading it before onCreate throws, because genreAdapter is
     * lateinit.
     */
    val adapter get() = genreAdapter
    lateinit var viewModel: AddFavGenresActivityViewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_fav_genres)
        // Created before the observers below, which read its bookCategoryViewModel.
        viewModel = ViewModelProvider(this)[AddFavGenresActivityViewmodel::class.java]
        genreAdapter = SelectionAdapter(ArrayList(), R.layout.add_fav_genre_item, 17)
        findViewById<RecyclerView>(R.id.categories_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@AddFavGenresActivity)
            adapter = genreAdapter
        }
        // The case numbers run opposite to AddFavAuthorsActivity: here 0 is save and 1 is close.
        findViewById<View>(R.id.save_button).setOnClickListener(FavGenresClickListener(0, this))
        findViewById<View>(R.id.close_icon).setOnClickListener(FavGenresClickListener(1, this))
        findViewById<TabbarComponent>(R.id.add_genres_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        findViewById<TabbarComponent>(R.id.add_genres_tabbar).setOnTabClickListener(AddFavGenresTabListener(this))

        val repository = viewModel.bookCategoryViewModel
        repository.bookCategories.observe(this, AddFavGenresResultsObserver(this))
        repository.loading.observe(this, AddFavGenresLoadingObserver(this))
        repository.success.observe(this, AddFavGenresFinishObserver(this))
        // Requested only after all three observers are attached.
        viewModel.loadGenres()
    }
}
