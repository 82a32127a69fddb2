/*
 * Lists blog pages from PageViewModel, first with no category and later for a category picked in a
 * bottom sheet. The view model's pages, loading and page streams each go to a NorbeLio observer. A
 * further pages observer collects the distinct categories that the sheet offers. When a page is
 * loaded, the PagesResponseCallback hook asks for that page's full data, and closing the sheet
 * reloads the list for the model's selected category.
 */
package rs.laguna.edenbooks.ui.view.norbelio

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ViewIds
import app.databinding.NorbeLioListBinding
import app.norbelio.NorbeLioListTabListener
import app.norbelio.NorbeLioPageObserver
import app.norbelio.NorbeLioPagesObserver
import app.norbelio.NorbeLioProgressObserver
import app.norbelio.NorbeLioSheetClickListener
import app.norbelio.callback.PagesResponseCallback
import app.util.AppPreferences
import app.viewmodel.PageViewModel
import app.viewmodel.norbelio.NorbeLioModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CategoryModel
import rs.laguna.edenbooks.model.network_models.PagesModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import unnamed.NorbeLioClickListener

/**
 * The blog ("bookmarker") pages, optionally of one category; a card opens the page. Started with
 * SHOULD_DETAILS_BE_OPENED the page already handed over in PageModel opens at once.
 */
class NorbeLioListActivity : BaseActivity(), PagesResponseCallback {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy { NorbeLioListBinding.inflate(layoutInflater) }
    private val norbeLio = NorbeLioModel()
    private val repository by lazy { PageViewModel(application) }
    /**
     * Holds the categories seen in any pages reply, unique by id and in first-seen order. It is
     * never cleared, so the sheet keeps categories from earlier loads.
     */
    private val categories = ArrayList<CategoryModel>()
    var selectedPage: CategoryModel? = null
    /**
     * Assigned only by showAddBookmarkDialog; reading it before the sheet is first shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    fun getNorbeLio(): NorbeLioModel = norbeLio

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.setNorbeLio(norbeLio)
        findViewById<ToolbarComponent>(ViewIds.book_marker_list_toolbar).run {
            backButton.setOnClickListener(NorbeLioClickListener(1, this@NorbeLioListActivity))
            toolbarRightIconContainer.setOnClickListener(NorbeLioClickListener(0, this@NorbeLioListActivity))
        }
        findViewById<TabbarComponent>(ViewIds.bukmarker_tabbar).run {
            setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
            setOnTabClickListener(NorbeLioListTabListener(this@NorbeLioListActivity))
        }
        repository.pages.observe(this, NorbeLioPagesObserver(this))
        repository.loading.observe(this, NorbeLioProgressObserver(this))
        repository.page.observe(this, NorbeLioPageObserver(this))
        // A second observer on the same stream; both observers run for every reply.
        repository.pages.observe(this) { response ->
            response?.pages?.forEach { page -> if (categories.none { it.id == page.category.id }) categories.add(page.category) }
        }
        // Loads the first list with no category id.
        repository.getPages(null)
        if (intent.getBooleanExtra("SHOULD_DETAILS_BE_OPENED", false)) {
            startActivity(Intent(this, NorbeLioDetailsActivity::class.java))
        }
    }

    override fun pageLoaded(pagesModel: PagesModel) {
        // Fetches the page by its id; the reply comes through repository.page to
        // NorbeLioPageObserver.
        repository.getPage(pagesModel.id)
    }

    companion object {
        /** The category sheet: all pages, or the pages of one category. */
        @JvmStatic
        fun showAddBookmarkDialog(activity: NorbeLioListActivity) {
            val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            // A leading null row stands for all categories; with categories A and B, the sheet
            // lists all, A and B.
            for (category in listOf<CategoryModel?>(null) + activity.categories) {
                val row = activity.layoutInflater.inflate(R.layout.custom_bottom_sheet_item, list, false)
                row.findViewById<TextView>(R.id.title).text = category?.name ?: activity.getString(R.string.all_categories)
                row.setOnClickListener { view: View ->
                    activity.selectedPage = category
                    NorbeLioSheetClickListener(activity).onClick(view)
                }
                list.addView(row)
            }
            // Each showing builds a new sheet and replaces the previous reference.
            activity.bottomSheetDialog = BottomSheetDialog(activity).apply {
                setContentView(list)
                // The reload reads the model's selectedPage, not the activity's field set above.
                setOnDismissListener { activity.repository.getPages(activity.norbeLio.selectedPage?.id) }
                show()
            }
        }
    }
}
