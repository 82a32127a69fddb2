/*
 * Shows the books of one category or one language in a single vertical list, chosen by the
 * launching intent's extras. onCreate restores the tab bar selection, attaches four observers to
 * the view model's LiveData and requests the load before wiring the list adapter and click
 * listeners. refreshLayout repeats the same language-or-category choice. While the activity is
 * started it is registered on the default EventBus, and it forwards follow-author and add-to-cart
 * events to the view model's actions by id.
 */
package rs.laguna.edenbooks.ui.view.books_by_category

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.util.AppPreferences
import app.util2.UiHelpers
import app.category.BooksByCategoryCloseListener
import app.category.BooksByCategoryTabListener
import app.category.CategoryBookObserver
import app.category.CategoryForeignBooksObserver
import app.category.CategoryOrderObserver
import app.category.CategoryProgressObserver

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
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.home.util.IRefreshLayout
import rs.laguna.edenbooks.viewmodel.books_by_category.BooksByCategoryActivityViewmodel

class BooksByCategoryActivity : BaseActivity(), IRefreshLayout {
    lateinit var categoriesAdapter: Adapter

    private lateinit var viewModel: BooksByCategoryActivityViewmodel

    override fun refreshLayout() {
        // A CLICKED_LANGUAGE extra takes precedence over the category. With language 3 and
        // category 7 both sent, only loadLanguage(3) runs. With no language extra, the category id
        // is passed unchanged, which is -1 when CLICKED_CATEGORY is absent too.
        if (intent.getIntExtra("CLICKED_LANGUAGE", -1) != -1) {
            viewModel.loadLanguage(intent.getIntExtra("CLICKED_LANGUAGE", -1))
        } else {
            viewModel.loadCategory(intent.getIntExtra("CLICKED_CATEGORY", -1))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories)


        // The highlighted tab comes from the index stored in AppPreferences, not from this intent,
        // so the selection matches the other screens that read the same value.
        findViewById<TabbarComponent>(R.id.categories_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())

        // The view model is scoped to this activity, so it survives configuration changes. The
        // lifecycle-bound observers only receive values while the activity is at least started.
        viewModel = ViewModelProvider(this).get(BooksByCategoryActivityViewmodel::class.java)
        viewModel.books.observe(this, CategoryBookObserver(this))
        viewModel.foreignBooks.observe(this, CategoryForeignBooksObserver(this))
        viewModel.progress.observe(this, CategoryProgressObserver(this))
        viewModel.order.observe(this, CategoryOrderObserver(this))

        if (intent.getIntExtra("CLICKED_LANGUAGE", -1) != -1) {
            viewModel.loadLanguage(intent.getIntExtra("CLICKED_LANGUAGE", -1))
        } else {
            viewModel.loadCategory(intent.getIntExtra("CLICKED_CATEGORY", -1))
        }
        val layoutManager = UiHelpers.setLinearLayoutAndList(
            findViewById(R.id.categories_recyclerview),
            "categories_recyclerview",
            1,
            false
        )

        categoriesAdapter = Adapter(
            layoutManager,
            R.layout.bestseller_cell_layout,
            9
        )
        findViewById<RecyclerView>(R.id.categories_recyclerview).adapter = categoriesAdapter

        findViewById<View>(R.id.back_icon).setOnClickListener(BooksByCategoryCloseListener(this))
        findViewById<TabbarComponent>(R.id.categories_tabbar).setOnTabClickListener(BooksByCategoryTabListener(this))
    }

    companion object {
        /**
         * Looks up views from activity_categories, so it only works after setContentView. For
         * example, a count of 12 is formatted into the number_of_books string and shown under the
         * name.
         */
        fun bindCategoryHeader(context: BooksByCategoryActivity, categoryName: String, categoryNumber: Int) {
            context.findViewById<TitleLabelComponent>(R.id.category_name).text = categoryName
            context.findViewById<ContentLabelComponent>(R.id.book_count).text = context.getString(R.string.number_of_books, categoryNumber)
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowAuthorEvent) {
        viewModel.actions.followAuthor(event.author.id)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop. Events posted while the activity is stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddBookToCartEvent) {
        viewModel.actions.addBookToCart(event.book.id)
    }
}
