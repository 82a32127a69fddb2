/*
 * Builds the search filter sheet from server-provided filter data: a sort spinner, a list of
 * chosen categories and a publisher list with switches. Selected publishers and categories start
 * as copies of the saved id lists. FilterDialogClickListener and the other listeners get this
 * dialog, so they can read or reset the selections. Publisher toggles arrive as
 * PublisherSwitcherEvent through EventBus, and this dialog receives them only between onStart and
 * onStop.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ViewIds
import app.ui.adapter.SelectionAdapter
import app.ui.adapter.SortAdapter
import app.util2.UiHelpers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.PublisherSwitcherEvent
import rs.laguna.edenbooks.model.network_models.SearchResultFiltersResponseModel
import rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent

import unnamed.FilterDialogClickListener

class SearchFilterDialog(
    context: Context,
    var filterData: SearchResultFiltersResponseModel,
    savedCategoryIds: ArrayList<Int>,
    savedPublisherIds: ArrayList<Int>,
    var sortingIndex: Int
) : Dialog(context) {

    /**
     * Copied with the ArrayList constructor, so toggles here don't change the caller's lists until
     * something reads these fields back.
     */
    @JvmField
    var selectedPublisherIds: ArrayList<Int> = ArrayList(savedPublisherIds)
    @JvmField
    var selectedCategoryIds: ArrayList<Int> = ArrayList(savedCategoryIds)

    lateinit var publisherAdapter: SelectionAdapter
    /**
     * sortOptionLabels and sortOptionKeys are parallel lists: spinner position i shows label i and
     * corresponds to key i. For example, position 3 is the label for "sold".
     */
    val sortOptionLabels = ArrayList<String>()
    val sortOptionKeys = ArrayList<String>()
    lateinit var bookCategoryTitles: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.filter_dialog_layout)
        val lp = WindowManager.LayoutParams()
        val window = window!!
        UiHelpers.applyWindowStyle(0, this.window!!, window, Gravity.BOTTOM, lp)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        sortOptionLabels.addAll(
            listOf(
                filterData.sortOptions.new,
                filterData.sortOptions.publishDateDesc,
                filterData.sortOptions.publishDateAsc,
                filterData.sortOptions.sold,
                filterData.sortOptions.title
            )
        )
        sortOptionKeys.addAll(
            listOf(
                "new",
                "publishDateDesc",
                "publishDateAsc",
                "sold",
                "title"
            )
        )
        // Both lists must be filled before this point, since the adapter is built on
        // sortOptionLabels.
        val sortingAdapter = SortAdapter(context, android.R.layout.simple_spinner_item, sortOptionLabels)
        sortingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(ViewIds.spinner_sorting).adapter = sortingAdapter
        findViewById<CategoriesComponent>(ViewIds.category_component).removableCategories = true
        // sortingIndex is a spinner position, so it must fall within the five items above.
        findViewById<Spinner>(ViewIds.spinner_sorting).setSelection(sortingIndex)
        // Only categories whose id is in the saved selection are shown, and the component allows
        // removing them.
        findViewById<CategoriesComponent>(ViewIds.category_component)
            .setCategories(ArrayList(filterData.bookCategories.filter { selectedCategoryIds.contains(it.id) }))
        findViewById<TextView>(ViewIds.add_category).setOnClickListener(CategoryPickerClickListener(this))
        findViewById<AppCompatButton>(ViewIds.reset_button).setOnClickListener(
            FilterDialogClickListener(
                0, this
            )
        )
        findViewById<AppCompatButton>(ViewIds.filter_button).setOnClickListener(
            FilterDialogClickListener(
                1, this
            )
        )
        findViewById<Spinner>(ViewIds.spinner_sorting).onItemSelectedListener = CategorySelectedListener(this)
        findViewById<RecyclerView>(ViewIds.publishers_recyclerview).setLayoutManager(
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        )
        // The publishers list is cast to ArrayList<Any>; the cast fails at runtime if
        // filterData.publishers is not an ArrayList.
        publisherAdapter = SelectionAdapter(
            filterData.publishers as ArrayList<Any>,
            R.layout.publisher_w_switcher_list_item,
            12
        )
        // Marks each saved publisher id as true in the adapter's savedSelection so their switches
        // start on.
        selectedPublisherIds.forEach { publisherAdapter.savedSelection.put(it, true) }
        findViewById<RecyclerView>(ViewIds.publishers_recyclerview).adapter = publisherAdapter
        // The !! throws if any category has a null title.
        bookCategoryTitles = filterData.bookCategories.map { it.title!! }
    }

    /**
     * Toggles membership on the main thread. With [3, 7] selected, an event for 7 leaves [3], and
     * an event for 9 then gives [3, 9].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PublisherSwitcherEvent) {
        if (selectedPublisherIds.contains(event.publisher.id)) {
            selectedPublisherIds.remove(event.publisher.id)
        } else {
            selectedPublisherIds.add(event.publisher.id)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps publisher events coming only
        // while the dialog is visible. EventBus needs the @Subscribe method above to accept this
        // registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


}
