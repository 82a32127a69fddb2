/*
 * Home screen host: shows one tab fragment at a time in main_container and opens downloaded books.
 * The tab index comes from the CLICKED_TAB extra, the saved preference or a tab tap, and the
 * fragment is chosen in onTabClicked. While the screen is started, a DownloadBookEvent either
 * opens a stored book or asks the view model to download it; the bookDownloaded observer then
 * opens that book unless downloadOnly is set.
 */
package rs.laguna.edenbooks.ui.view.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.book.files.BookFileHelper
import app.ui.callbacks.HomeProgressObserver
import app.ui.view.home.util.IHomeListener
import app.util.AppPreferences
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout
import rs.laguna.edenbooks.viewmodel.home.HomeActivityViewModel
import unnamed.HomeObserver

/**
 * The home screen: the tab bar switches between the dashboard (0), my books (1), the bookstore (2)
 * and the own profile (3). Other screens return here with CLICKED_TAB.
 */
class HomeActivity : BaseActivity(), IHomeListener, IRefreshLayout, TabbarComponent.ClickedTabListener {

    lateinit var viewModel: HomeActivityViewModel
    private lateinit var tabbar: TabbarComponent
    var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabbar = findViewById(ViewIds.tabbar)
        // tabbar must be assigned before onTabClicked runs at the end of onCreate, because
        // onTabClicked marks the active tab on it.
        tabbar.setOnTabClickListener(this)

        viewModel = ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        viewModel.showProgressbar.observe(this, HomeProgressObserver(this))
        viewModel.bookDownloaded.observe(this, HomeObserver<Any>(0, this))
        // This is a second observer on the same LiveData; both run on each emission.
        viewModel.bookDownloaded.observe(this) { book -> onBookDownloaded(book) }
        viewModel.downloadStarted.observe(this, HomeObserver<Any>(1, this))

        // Without the extra, the last remembered tab is shown; on recreation this builds the tab
        // fragment again.
        onTabClicked(intent.getIntExtra(CLICKED_TAB, AppPreferences.getSelectedTabbarIndex()))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new extras.
        setIntent(intent)
        onTabClicked(intent.getIntExtra(CLICKED_TAB, AppPreferences.getSelectedTabbarIndex()))
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so events are handled only while the screen is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** Shows the fragment of the tab, marks the tab and remembers it. */
    override fun onTabClicked(position: Int) {
        // Out-of-range indexes fall back to the dashboard: 7 or -1 both become 0.
        val index = if (position in 0..3) position else 0
        selectedTab = index
        AppPreferences.setSelectedTabbarIndex(index)
        tabbar.setThisPositionActive(index)
        // A new fragment is built on every call, even for the tab already shown; refreshLayout
        // relies on this.
        showFragment(createTab(index))
    }

    private fun createTab(index: Int): Fragment = when (index) {
        1 -> MyBooksFragment()
        2 -> BookstoreFragment()
        3 -> UserProfileFragment()
        else -> DashboardFragment()
    }

    private fun showFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets the switch happen even after the state was saved, as
        // onNewIntent can arrive then; the change may be lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .commitAllowingStateLoss()
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun openMyProfile() {
        onTabClicked(3)
    }

    /** Reloads the tab on screen. */
    override fun refreshLayout() {
        onTabClicked(selectedTab)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view work in openBook can run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadBookEvent) {
        val book = event.bookToDownload
        if (BookFileHelper.isBookDownloaded(book.id, this)) {
            if (!event.downloadOnly) openBook(book)
            return
        }
        // One flag serves all downloads: the value from the latest event applies whenever any
        // download emits.
        downloadOnly = event.downloadOnly
        viewModel.downloadBook(book)
    }

    private var downloadOnly = false

    private fun onBookDownloaded(book: BookResponseModel?) {
        if (book == null || downloadOnly) return
        openBook(book)
    }

    /** The book becomes the continue-reading book of the tab bar, which opens it in the reader. */
    private fun openBook(book: BookResponseModel) {
        AppPreferences.setContinueReadingBook(Gson().toJson(book), AppPreferences.getUserId().toString())
        tabbar.setContinueReadingBookData(book)
        // The preference and the tab bar data are set first, so the simulated click finds this
        // book.
        findViewById<View>(ViewIds.book_percentage_image).performClick()
    }

    companion object {
        const val CLICKED_TAB = "CLICKED_TAB"
    }
}
