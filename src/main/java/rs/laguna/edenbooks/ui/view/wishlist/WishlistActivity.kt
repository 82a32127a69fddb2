/*
 * Shows the user's wishlist books in a RecyclerView and fetches them again from the network each
 * time the screen resumes. onCreate creates the view model, sets up the adapter and attaches
 * observers on wishlistBooksResult and loadingState, along with the back, bookstore and tab click
 * listeners. onResume then checks connectivity and enqueues the wishlist request, whose callback
 * is handed the view model's repository.
 */
package rs.laguna.edenbooks.ui.view.wishlist

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util2.UiHelpers
import rs.laguna.edenbooks.R
import app.binding.ViewIds
import app.viewmodel.WishlistCallback
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.viewmodel.wishlist.WishlistActivityViewmodel
import unnamed.WishlistBackClickListener

class WishlistActivity : BaseActivity() {
    /**
     * This is assigned in onCreate, which the lifecycle always runs before onResume reads it.
     */
    private lateinit var viewModel: WishlistActivityViewmodel
    lateinit var myWishlistGridAdapter: Adapter

    @JvmField
    val bookStoreTabIndex = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wishlist)
        viewModel = ViewModelProvider(this).get(WishlistActivityViewmodel::class.java)

        findViewById<TabbarComponent>(ViewIds.wishlist_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        val wishlistRecyclerView = findViewById<RecyclerView>(ViewIds.my_wishlist_recyclerview)
        val wishlistBooks = UiHelpers.setLinearLayoutAndList(wishlistRecyclerView, "my_wishlist_recyclerview", 1, false)
        // The adapter is built over the list that setLinearLayoutAndList returned for this
        // RecyclerView.
        myWishlistGridAdapter = Adapter(wishlistBooks, R.layout.my_books_grid_list_row_item, 20).apply {
            selectionEnabled = false
        }
        wishlistRecyclerView.adapter = myWishlistGridAdapter

        viewModel.wishlistBooksResult.observe(this, WishlistBooksObserver(this))
        viewModel.loadingState.observe(this, WishlistLoadingObserver(this))

        // One listener class serves two views and is told apart by its leading number: 0 for the
        // back icon and 1 for the go-to-bookstore button.
        findViewById<ImageView>(ViewIds.back_icon).setOnClickListener(WishlistBackClickListener(0, this))
        findViewById<AppCompatButton>(ViewIds.go_to_bookstore_button).setOnClickListener(WishlistBackClickListener(1, this))
        val onTabClickListener = WishlistTabClickListener(this)
        findViewById<TabbarComponent>(ViewIds.wishlist_tabbar).setOnTabClickListener(onTabClickListener)
    }

    override fun onResume() {
        // The fetch sits in onResume rather than onCreate, so it also runs again whenever the user
        // comes back to this screen.
        super.onResume()
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Unlike the suggested-friends requests, this one is built with the repository's
            // showProgressbar flag.
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                .getWishlist(AppPreferences.getBearerAuthToken())
                .enqueue(WishlistCallback(repository))
        }
    }
}
