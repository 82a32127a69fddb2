/*
 * Shows foreign books in a vertical list and starts loading them over the network when the screen
 * opens. onCreate marks the tab bar position saved in preferences, gets the view model and
 * subscribes an observer to its foreignBooksResponse. It then sets up the RecyclerView with an
 * empty adapter. With no network it only shows a toast; otherwise it enqueues a getForeignBooks
 * call that carries the stored bearer token and passes the repository to the callback. Tab and
 * back-icon click listeners are attached last.
 */
package rs.laguna.edenbooks.ui.view.foreign_books

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.adapter.Adapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import app.util.AppContextHolder
import app.util.NetworkUtils
import app.util.AppPreferences
import app.util2.UiHelpers
import app.viewmodel.ForeignBooksCallback2
import rs.laguna.edenbooks.viewmodel.foreign_books.ForeignBooksActivityViewmodel

class ForeignBooksActivity : BaseActivity() {
	//region:Fields
	lateinit var foreignBooksCollectionAdapter: Adapter
	
	//endregion
	// region:Properties
	lateinit var viewModel: ForeignBooksActivityViewmodel

//endregion
// region:Overriden methods and nested types
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_foreign_books)
		
		findViewById<TabbarComponent>(R.id.foreign_books_tabbar)
			.setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
		viewModel = ViewModelProvider(this).get(ForeignBooksActivityViewmodel::class.java)
		// The observer is tied to this activity's lifecycle, so it receives foreignBooksResponse
		// updates only while the activity is started.
		viewModel.foreignBooksResponse.observe(this, ForeignBooksObserver(this))
		
		
		//region:View
		findViewById<RecyclerView>(R.id.foreign_books_collection_recyclerView).layoutManager =
			LinearLayoutManager(
				findViewById<RecyclerView>(R.id.foreign_books_collection_recyclerView).context,
				RecyclerView.VERTICAL,
				false
			)
		// The adapter starts with an empty list, so the screen shows no items until data is given
		// to it.
		foreignBooksCollectionAdapter = Adapter(ArrayList(), R.layout.foreign_books_collection_list_item, 21)
		findViewById<RecyclerView>(R.id.foreign_books_collection_recyclerView).adapter =
			foreignBooksCollectionAdapter
		findViewById<RecyclerView>(R.id.foreign_books_collection_recyclerView)
			.addItemDecoration(
				DividerItemDecoration(
					findViewById<RecyclerView>(R.id.foreign_books_collection_recyclerView).context,
					DividerItemDecoration.VERTICAL
				).apply {
					// If the drawable lookup yields null, setDrawable is skipped and the
					// decoration keeps its default divider.
					resources?.getDrawable(R.drawable.recycler_divider)
						?.let { setDrawable(it) }
				})
		//endregion
//region:ApiCalls
		val repository = viewModel.repository
		if (!NetworkUtils.isNetworkAvailable(repository.application)) {
			Toast.makeText(
				repository.application,
				AppContextHolder.context?.getString(R.string.error_no_internet_connection),
				Toast.LENGTH_SHORT
			).show()
		} else {
			// enqueue runs the call asynchronously, so onCreate returns before any response
			// arrives.
			UiHelpers.createRequestWithFlag(true, repository.loading, null, false, 2)
				.getForeignBooks(AppPreferences.getBearerAuthToken())
				.enqueue(ForeignBooksCallback2(repository))
		}


//endregion
		findViewById<TabbarComponent>(R.id.foreign_books_tabbar).setOnTabClickListener(TabClickListener(this))
		findViewById<ImageView>(R.id.foreign_books_back_icon).setOnClickListener(BackClickListener(this))
		
		
	}

//endregion
}
