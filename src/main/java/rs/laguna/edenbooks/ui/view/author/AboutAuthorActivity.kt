/*
 * Shows one author's page. onCreate gives both horizontal book lists empty adapters and wires the
 * back, author-books and like clicks to AboutAuthorClickListener by index. It then registers
 * observers on the view model's author data and on the repository's liked and loading states. Only
 * after that does it ask the repository for the author, so every result lands in those observers.
 * The companion accessors let outside observer and listener classes reach the private view model
 * and the loaded author.
 */
package rs.laguna.edenbooks.ui.view.author

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.util.AppPreferences
import m.a.a.a.e.author.AboutAuthorObserver
import m.a.a.a.e.author.AuthorTabSelectListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.viewmodel.author.AboutAuthorActivityViewModel
import unnamed.AboutAuthorClickListener

/**
 * One author (extra ABOUT_AUTHOR, the author id): name, biography, photo, their books and similar
 * books, and following the author.
 */
class AboutAuthorActivity : BaseActivity() {

    /**
     * Lazy, so the provider is first asked inside onCreate. ViewModelProvider hands back the same
     * instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AboutAuthorActivityViewModel::class.java] }

    /**
     * Must be assigned before getAuthorData is called, or reading the lateinit property throws.
     */
    lateinit var aboutAuthorModel: AboutAuthorMainResponseModel
    lateinit var authorBooksAdapter: Adapter
    lateinit var similarBooksAdapter: Adapter

    @JvmField
    var isFollowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_author)
        // Both lists start empty, with the same cell layout and holder kind 4.
        authorBooksAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        similarBooksAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        findViewById<RecyclerView>(ViewIds.author_books_recyclerView).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = authorBooksAdapter
        }
        findViewById<RecyclerView>(ViewIds.similar_books_recyclerView).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = similarBooksAdapter
        }
        // The index tells the shared AboutAuthorClickListener which view was clicked: 0 the back
        // icon, 1 the books-of-author title, 2 the like icon.
        findViewById<View>(ViewIds.back_icon).setOnClickListener(AboutAuthorClickListener(0, this))
        findViewById<View>(ViewIds.books_of_author_title).setOnClickListener(AboutAuthorClickListener(1, this))
        findViewById<View>(ViewIds.like_icon).setOnClickListener(AboutAuthorClickListener(2, this))
        findViewById<TabbarComponent>(ViewIds.about_author_tabbar).run {
            // The tab bar highlights the tab index saved in preferences.
            setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
            setOnTabClickListener(AuthorTabSelectListener(this@AboutAuthorActivity))
        }
        viewModel.authorLiveData.observe(this, AboutAuthorObserver(this))
        viewModel.authorRepository.liked.observe(this, unnamed.AboutAuthorObserver<Boolean>(0, this))
        viewModel.authorRepository.loadingLiveData.observe(this, unnamed.AboutAuthorObserver<Boolean>(1, this))
        // A missing ABOUT_AUTHOR extra sends -1 as the author id.
        viewModel.authorRepository.getAuthor(intent.getIntExtra("ABOUT_AUTHOR", -1))
    }

    fun findCachedViewById(id: Int): View = findViewById(id)

    companion object {
        @JvmStatic
        fun getViewModel(activity: AboutAuthorActivity): AboutAuthorActivityViewModel = activity.viewModel

        @JvmStatic
        fun getAuthorData(activity: AboutAuthorActivity): AboutAuthorMainResponseModel = activity.aboutAuthorModel
    }
}
