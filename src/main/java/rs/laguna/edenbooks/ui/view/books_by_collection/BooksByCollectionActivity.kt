/*
 * Shows the books of one collection, identified by the CLICKED_COLLECTION intent extra, in a
 * single vertical list. onCreate first derives a corner radius from the screen size. It then
 * inflates the layout, restores the tab bar selection, wires the adapter and listeners and
 * attaches observers for books, progress, collection info and collection id. Only after that does
 * it request the load. refreshLayout reloads the same collection, and EventBus follow-author and
 * add-to-cart events are forwarded to the view model's actions while the activity is started.
 */
package rs.laguna.edenbooks.ui.view.books_by_collection

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.util.AppPreferences
import app.util.ScreenSize
import app.util.CornerRadius
import app.util2.UiHelpers
import m.a.a.a.e.booksbycollection.BackClickListener
import m.a.a.a.e.booksbycollection.BooksCollectionObserver
import m.a.a.a.e.booksbycollection.CollectionIdObserver
import m.a.a.a.e.booksbycollection.CollectionProgressObserver
import m.a.a.a.e.booksbycollection.TabSelectedListener
import unnamed.BooksByCollectionObserver

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.AddBookToCartEvent
import rs.laguna.edenbooks.model.event_models.FollowAuthorEvent
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout
import rs.laguna.edenbooks.viewmodel.books_by_collection.BooksByCollectionActivityViewmodel

class BooksByCollectionActivity : BaseActivity(), IRefreshLayout {

    /**
     * This is public and lateinit, so it must not be read before onCreate assigns it.
     */
    lateinit var viewModel: BooksByCollectionActivityViewmodel

    override fun refreshLayout() {
        // When the extra is missing, -1 is passed through unchanged.
        viewModel.loadCollection(intent.getIntExtra("CLICKED_COLLECTION", -1))
    }
    lateinit var booksCollectionAdapter: Adapter
    /**
     * These three stay 0 until onCreate fills them from ScreenSize, before the layout is inflated.
     */
    var height = 0
    var width = 0
    var radius = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        height = ScreenSize.height
        width = ScreenSize.width
        // The radius is computed by CornerRadius from both screen dimensions together.
        radius = CornerRadius.fromScreenSize(height, width)

        setContentView(R.layout.activity_books_by_collection)

        findViewById<TabbarComponent>(R.id.collection_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        viewModel = ViewModelProvider(this).get(BooksByCollectionActivityViewmodel::class.java)
        val layoutManager = UiHelpers.setLinearLayoutAndList(
            findViewById(R.id.collection_books_recyclerview),
            "collection_books_recyclerview",
            1,
            false
        )
        booksCollectionAdapter = Adapter(
            layoutManager,
            R.layout.bestseller_cell_layout,
            9
        )
        findViewById<RecyclerView>(R.id.collection_books_recyclerview).adapter = booksCollectionAdapter
        findViewById<TabbarComponent>(R.id.collection_tabbar).setOnTabClickListener(TabSelectedListener(this))
        viewModel.books.observe(this, BooksCollectionObserver(this))
        viewModel.progress.observe(
            this,
            CollectionProgressObserver(this)
        )
        // collectionInfo gets two observers of the same class, with arguments 0 and 1. Each update
        // reaches both, and a collectionId observer is registered between them.
        viewModel.collectionInfo.observe(this, BooksByCollectionObserver(0, this))
        viewModel.collectionId.observe(this, CollectionIdObserver(this))
        viewModel.collectionInfo.observe(this, BooksByCollectionObserver(1, this))
        findViewById<View>(R.id.back_icon).setOnClickListener(BackClickListener(this))
        // The load is requested last, so every observer is already attached when the first values
        // arrive.
        viewModel.loadCollection(intent.getIntExtra("CLICKED_COLLECTION", -1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        viewModel.actions.followAuthor(event.author.id)
    }


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs this on the UI thread. Only the book id is passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddBookToCartEvent) {
        viewModel.actions.addBookToCart(event.book.id)
    }
}
