/*
 * Builds a friend-search widget from an edit text, a results list, a clear icon and a progress
 * bar. Init inflates the layout, looks these views up through findCachedView, and wires a
 * FriendSearchComponentAdapter that receives this bar as its IFriendsSearchBar. Callers push
 * results with setListData and toggle loading with setProgressBarVisibility. Actions coming back
 * through the interface either reset the search UI and forward the chosen model to the registered
 * ICustomAddButton, or post the model on the default EventBus. searchText is exposed for observers
 * and is not written within this class.
 */
package rs.laguna.edenbooks.ui.view.components.friends_search_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel
import rs.laguna.edenbooks.ui.view.components.friends_search_bar.adapter.FriendSearchComponentAdapter
import rs.laguna.edenbooks.ui.view.components.friends_search_bar.util.IFriendsSearchBar

class FriendsSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IFriendsSearchBar {
    /**
     * Assigned in init from the inflated layout, which is why these need no lateinit.
     */
    var searchEditText: EditText
    var searchList: RecyclerView
    var clearTextICon: ImageView
    var componentProgressBar: ProgressBar
    lateinit var adapter: FriendSearchComponentAdapter

    private var cachedViews: HashMap<Int, View>? = null
    /**
     * While this is null, addNewFriend still collapses and clears the search but forwards nothing.
     */
    var iCustomAddButton: ICustomAddButton? = null

    val searchText = MutableLiveData<String>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.friends_search_bar_layout, this, true)

        searchEditText = findCachedView(R.id.search_edittext) as EditText
        searchList = findCachedView(R.id.recyclerview) as RecyclerView
        clearTextICon = findCachedView(R.id.clear_icon) as ImageView
        componentProgressBar = findCachedView(R.id.progressbar) as ProgressBar

        val layoutManager = LinearLayoutManager(this.context)
        searchList.layoutManager = layoutManager
        // The adapter gets this bar, which implements IFriendsSearchBar, as its second argument.
        adapter = FriendSearchComponentAdapter(this.context, this)
        searchList.adapter = adapter

        clearTextICon.setOnClickListener(ClearTextClickListener(this, context))

    }

    override fun addNewFriend(model: FriendListSearchResponseModel) {
        // The list is collapsed, the keyboard hidden and the query cleared before the model is
        // passed on.
        searchList.visibility = View.GONE
        val imm: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        searchEditText.text.clear()

        iCustomAddButton?.addNewFriend(model)
    }

    override fun goToFriendsProfile(model: FriendListSearchResponseModel) {
        // Opening the profile is left to whatever subscribes to FriendListSearchResponseModel
        // events on the default bus.
        EventBus.getDefault().post(model)
    }

    fun setAddButtonClickListener(listener: ICustomAddButton?) {
        // Passing null unregisters the current receiver.
        iCustomAddButton = listener
    }

    fun setListData(value: ArrayList<FriendListSearchResponseModel>) {
        // An empty list hides the results, and any other size shows them. The adapter still gets
        // the empty list, so old rows are dropped.
        if (value.isEmpty()) {
            searchList.visibility = View.GONE
        } else {
            searchList.visibility = View.VISIBLE
        }
        adapter.list = value
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    fun setProgressBarVisibility(isVisible: Boolean) {
        if (isVisible) {
            componentProgressBar.visibility = View.VISIBLE
        } else {
            // GONE releases the progress bar's layout space instead of leaving a gap.
            componentProgressBar.visibility = View.GONE
        }
    }

    /**
     * Receiver for add actions, registered through setAddButtonClickListener or by setting
     * iCustomAddButton directly.
     */
    interface ICustomAddButton {
        fun addNewFriend(model: FriendListSearchResponseModel)
    }

    /**
     * Same per-id memo as above, scoped to this bar's children.
     */
    fun findCachedView(id: Int): View {
        if (cachedViews == null) cachedViews = HashMap()
        return cachedViews!![id] ?: findViewById<View>(id).also { cachedViews!![id] = it }
    }
}
