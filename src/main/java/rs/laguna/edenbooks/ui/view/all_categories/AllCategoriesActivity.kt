/*
 * Shows book categories in a vertical list. It observes the view model's category and progress
 * LiveData through separate observer classes, then starts the category request only when a network
 * is available. Its back icon and tab bar each get a listener that is passed this activity. The
 * RecyclerView's layout manager and adapter are set only at the end of onCreate.
 */
package rs.laguna.edenbooks.ui.view.all_categories

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.UiHelpers
import app.categories.ui.AllCategoriesCloseClickListener
import app.categories.ui.AllCategoriesProgressObserver
import app.categories.ui.AllCategoriesTabListener
import app.categories.ui.PopularGenresObserver
import rs.laguna.edenbooks.R
import app.viewmodel.BookCategoriesCallback2
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.viewmodel.all_categories.AllCategoriesActivityViewModel

class AllCategoriesActivity : BaseActivity() {

    private lateinit var viewModel: AllCategoriesActivityViewModel
    /**
     * Set only at the end of onCreate. LiveData delivers values only once the activity is started,
     * which happens after onCreate returns.
     */
    lateinit var popularGenresAdapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_categories)

        findViewById<TabbarComponent>(R.id.all_categories_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())

        // ViewModelProvider returns the same instance after a configuration change, so LiveData
        // and repository state carry over.
        viewModel = ViewModelProvider(this).get(AllCategoriesActivityViewModel::class.java)
        // Observers are attached before the request is enqueued, so no category or progress update
        // is missed.
        viewModel.bookCategoriesLiveData.observe(this, PopularGenresObserver(this));

        viewModel.progressLiveData.observe(this, AllCategoriesProgressObserver(this))


        // Load the categories only when a network connection is available
        val repository = viewModel.repository
        // When offline, the code only shows a toast; no request is made and the list stays empty.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The request runs asynchronously, and its result goes to BookCategoriesCallback2,
            // which is built with the repository.
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                .getBookCategories(AppPreferences.getBearerAuthToken())
                .enqueue(BookCategoriesCallback2(repository))
        }

        findViewById<ImageView>(R.id.back_icon).setOnClickListener(
                AllCategoriesCloseClickListener(
                    this
                )
            )

        findViewById<TabbarComponent>(R.id.all_categories_tabbar).setOnTabClickListener(
                AllCategoriesTabListener(
                    this
                )
            )

        // The RecyclerView that UiHelpers returns after setting its LinearLayoutManager is passed
        // to Adapter with the list item layout.
        popularGenresAdapter =
            Adapter(
                UiHelpers.setLayoutManagerList(
                    findViewById<RecyclerView>(R.id.all_categories_recyclerview),
                    LinearLayoutManager(applicationContext)
                ),
                R.layout.popular_genres_list_item,
                8
            )

        findViewById<RecyclerView>(R.id.all_categories_recyclerview).adapter = popularGenresAdapter
    }

}
