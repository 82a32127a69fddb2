/*
 * Shows a list of activities. It inflates a view binding, marks the saved tab as active and, when
 * a network is available, enqueues a request whose callback is built with the view model's
 * repository. LiveData observers then fill the list, show or hide the progress bar, and refresh
 * one row after a vote. Vote taps arrive as EventBus events, which are received only between
 * onStart and onStop. The tapped row's position is kept in a field so that the later vote result
 * updates that row.
 */
package rs.laguna.edenbooks.ui.view.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util2.UiHelpers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import app.databinding.ActivitiesListBinding as ActivityActivitiesListBinding
import rs.laguna.edenbooks.model.event_models.ActivityVoteEvent
import app.viewmodel.ActivitiesCallback
import app.listeners.activities.ActivitiesBackClickListener
import app.listeners.activities.ActivitiesDataObserver
import app.listeners.activities.ActivitiesTabSelectListener
import app.ui.adapter.ActivitiesAdapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import rs.laguna.edenbooks.viewmodel.activities.ActivitiesViewmodel

class ActivitiesListActivity : BaseActivity() {

    /**
     * Index of the row from the most recent vote event; starts at 0. The vote observer reads it
     * when a result arrives, so it names whichever row was tapped last at that moment.
     */
    private var position: Int = 0
    /**
     * The list's RecyclerView, set in onCreate. When a vote result arrives, its adapter is cast to
     * ActivitiesAdapter.
     */
    private lateinit var activitiesAdapter: RecyclerView

    /**
     * Created on first access and scoped to this activity, so it is kept across configuration
     * changes.
     */
    private val viewModel: ActivitiesViewmodel by lazy {
        ViewModelProvider(this)[ActivitiesViewmodel::class.java]
    }

    /**
     * The binding is inflated once, on the first read of activity in onCreate.
     */
    val activityBindingLazy = lazy {
        ActivityActivitiesListBinding.inflate(layoutInflater)
    }
    private val activity: ActivityActivitiesListBinding by activityBindingLazy

    /**
     * Reading this creates the view model if it does not exist yet.
     */
    val viewModel2 get() = viewModel.repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the findViewById lookups below, which search this content view.
        setContentView(activity.root)
        activitiesAdapter = activity.containerRecyclerView

        findViewById<TabbarComponent>(R.id.activities_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())

        // Load the activities only when a network connection is available
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The call is asynchronous; its result is handed to ActivitiesCallback together with
            // the repository.
            UiHelpers.createRequestWithFlag(true, repository.showProgressbar, null, false, 2)
                .getActivities(AppPreferences.getBearerAuthToken())
                .enqueue(ActivitiesCallback(repository))
        }
        findViewById<ToolbarComponent>(R.id.activities_list_toolbar).titleLabelComponent.text =
            resources.getString(R.string.activities)


        findViewById<TabbarComponent>(R.id.activities_tabbar).setOnTabClickListener(
                ActivitiesTabSelectListener(
                    this
                )
            )

        findViewById<ToolbarComponent>(R.id.activities_list_toolbar).backButton.setOnClickListener(
                ActivitiesBackClickListener(
                    this
                )
            )


        viewModel.activitiesLiveData
            .observe(this, ActivitiesDataObserver(this))

        // Values that are not Boolean are ignored. False uses INVISIBLE, so the bar keeps its
        // layout space.
        viewModel.progressLiveData.observe(this) { t ->
            if (t is Boolean) {
                findViewById<View>(R.id.progress_bar).setVisibility(if (t as Boolean) View.VISIBLE else View.INVISIBLE)
            }
        }

        // Refresh the item whose vote was changed
        viewModel.voteLiveData.observe(this) {
            (activitiesAdapter.adapter as? ActivitiesAdapter)?.voted(position, it)
        }
    }

    /**
     * Delivered on the main thread, so it can safely change position, which the observers also
     * read there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ActivityVoteEvent) {
        // Stored before the repository call so that the vote observer updates this row.
        position = event.position
        // voted is the state before the tap: 0 (not liked yet) votes, any other value unvotes.
        if (event.voted == 0) {
            viewModel.repository.voteActivity(event.id)
        } else {
            viewModel.repository.unvoteActivity(event.id)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so vote events reach this screen only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


}
