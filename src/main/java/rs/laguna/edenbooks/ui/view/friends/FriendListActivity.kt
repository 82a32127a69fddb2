/*
 * Android screen that lists the user's friends, pending friend requests and suggested friends, and
 * lets the user search for other users. onCreate starts the first load, then observes the view
 * model's LiveData to refill the data binding and the search bar. It also routes the repository's
 * flags through FriendListObserver, using a kind number for each flag. Row taps from the three
 * adapter handler interfaces either open a profile or queue a network call whose callback receives
 * the shared repository. Taps on search results come in as EventBus events, which are only
 * delivered between onStart and onStop.
 */
package rs.laguna.edenbooks.ui.view.friends

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.util2.UiHelpers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import app.databinding.FriendListBinding as ActivityFriendListBinding
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel
import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel
import app.viewmodel.ConfirmFriendRequestCallback
import app.viewmodel.DeleteFriendRequestCallback
import app.viewmodel.RemoveSuggestedFriendCallback
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.friends_search_bar.FriendsSearchBar
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.ui.view.friends.util.IFriendListActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.reader.core.viewmodel.friends.FriendListViewModel
import app.ui.screens.friends.adapter.FriendActionHandler
import app.ui.screens.friends.handler.FriendActionHandler as FriendRequestActionHandler
import app.ui.screens.social.suggestions.FriendActionHandler as SuggestedFriendActionHandler
import unnamed.FriendListObserver

class FriendListActivity : BaseActivity(), IFriendListActivity, FriendsSearchBar.ICustomAddButton,
    FriendActionHandler, FriendRequestActionHandler, SuggestedFriendActionHandler {

    /**
     * Gives static callers access to the otherwise private view model; the first call creates it
     * through the lazy delegate.
     */
    companion object {
        @JvmStatic
        fun viewModelOf(activity: FriendListActivity): FriendListViewModel = activity.viewModel
    }
    
    /**
     * Lazy, so ViewModelProvider runs only after the activity exists; the first real access is in
     * onCreate after super.onCreate. The instance is scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FriendListViewModel::class.java)
    }
    
    /**
     * Inflated on first use, which is the setContentView call below.
     */
    private val activityBinding by lazy { ActivityFriendListBinding.inflate(layoutInflater) }
 
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
           // Assigning systemUiVisibility replaces any other UI flags. The light-status-bar flag
           // gives dark icons to suit the background colour set next.
           window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      window.statusBarColor = applicationContext.getColor(R.color.secondaryScreenBackgroundColor)    

        // Must come before the findViewById calls below, or they would find no views.
        setContentView(activityBinding.root)
        
        findViewById<ToolbarComponent>(R.id.friend_list_toolbar).titleLabelComponent.setText(resources.getString(R.string.my_friends))
        // The load starts before the observers attach. LiveData hands its latest value to an
        // observer when it becomes active, so a quick result is not lost.
        viewModel.loadFriends()
        viewModel.loadingState.observe(this, FriendsLoadingObserver(this))
        // A null state becomes empty lists, so the layout never binds null. Re-setting the view
        // model makes the binding read the new lists again.
        viewModel.friendsState.observe(this, Observer {
            viewModel.friends = it?.friends ?: ArrayList()
            viewModel.requests = it?.requests ?: ArrayList()
            activityBinding.setViewModel(viewModel)
        })
        // Only the suggestions list is replaced here; friends and requests keep their last values
        // from the observer above.
        viewModel.suggestedState.observe(this, Observer {
            viewModel.suggested = it?.suggestedFriends ?: ArrayList()
            activityBinding.setViewModel(viewModel)
        })
        viewModel.searchState.observe(this, Observer {
            // Search results skip the view model and go straight into the search bar's list.
            findViewById<FriendsSearchBar>(R.id.friend_search_bar).setListData(it?.users ?: ArrayList())
        })
        // The kind tells each observer what its flag means: 0 a request was sent, 1 a friend or
        // suggestion was removed, 2 a request was confirmed (each reloads the lists), 3 a request
        // is running.
        val repository = viewModel.repository
        repository.isRefreshing.observe(this, FriendListObserver<Boolean>(0, this))
        repository.isSearching.observe(this, FriendListObserver<Boolean>(1, this))
        repository.isRequestDone.observe(this, FriendListObserver<Boolean>(2, this))
        repository.progressBarVisible.observe(this, FriendListObserver<Boolean>(3, this))
        // progressBarVisible has two observers: kind 3 above, and this one for the search bar
        // spinner. Comparing with true hides the spinner when the value is null.
        repository.progressBarVisible.observe(this, Observer {
            findViewById<FriendsSearchBar>(R.id.friend_search_bar).setProgressBarVisibility(it == true)
        })
        // Errors are handled by a separate observer object, not inline.
        viewModel.errorState.observe(this, FriendsErrorObserver(this))

        findViewById<ToolbarComponent>(R.id.friend_list_toolbar).backButton.setOnClickListener(FriendsBackClickListener(
            this))
        findViewById<FriendsSearchBar>(R.id.friend_search_bar).searchEditText.addTextChangedListener(FriendsSearchTextWatcher(this))
        findViewById<FriendsSearchBar>(R.id.friend_search_bar).setAddButtonClickListener(this)

        // Tab switching is handled by its own listener, which gets this activity.
        findViewById<TabbarComponent>(R.id.friends_list_tabbar).setOnTabClickListener(FriendsTabClickListener(this))
    }

    /**
     * Runs on the main thread for a tapped search result. The user id goes into the shared
     * ProfileIdModel instance, and the intent carries only the friend-profile flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(model : FriendListSearchResponseModel)
    {
        ProfileIdModel.setInstance(ProfileIdModel(model.id))

        val intent = Intent(this@FriendListActivity, ProfileActivity::class.java)

        intent.putExtra("IS_FOR_FRIENDPROFILE", true)
        startActivity(intent)

    }

    /**
     * Registering here and unregistering in onStop means search-result events arrive only while
     * the screen is visible.
     */
    public override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both overloads only pull the id out and hand it to openProfile.
     */
    override fun gotoUserProfileActivity(model: SuggestedFriendModel) {
        val profileID = model.id
        openProfile(profileID)
    }

    override fun gotoUserProfileActivity(model: FriendModel) {
        val profileID = model.id
        openProfile(profileID)
    }

    /**
     * Same steps as onMessageEvent: first store the id in ProfileIdModel, then start
     * ProfileActivity with the friend-profile flag.
     */
    private fun openProfile(profileID: Int) {
        ProfileIdModel.setInstance(ProfileIdModel(profileID))
        val intent = Intent(this@FriendListActivity, ProfileActivity::class.java)
        intent.apply {
            putExtra("IS_FOR_FRIENDPROFILE", true)
        }
        startActivity(intent)
    }

    /**
     * Sends a request to a suggested user through the view model; the analytics event is logged
     * before the request.
     */
    override fun addSuggestedFriend(model: SuggestedFriendModel) {
        FirebaseAnalytics.getInstance(this)
            .logEvent("TAP_PRIJATELJI_DODAJ", null)
        val userID = model.id
        viewModel.addFriend(userID)
    }


    /**
     * Same add path for a search result, but with no analytics event and no network check in this
     * method.
     */
    override fun addNewFriend(model: FriendListSearchResponseModel) {
        val userID = model.id
        viewModel.addFriend(userID)
    }

    /**
     * Confirms an incoming friend request for a FriendModel. With no network, a short toast is
     * shown and nothing is sent. Otherwise a request is built with the repository's progress flag,
     * sent with the bearer token, and queued asynchronously with a callback that holds the
     * repository.
     */
    override fun addNewFriend(model: FriendModel) {
        val userID = model.id
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            UiHelpers.createRequestWithFlag(true, repository.progressBarVisible, null, false, 2)
                .confirmFriendRequest(AppPreferences.getBearerAuthToken(), userID)
                .enqueue(ConfirmFriendRequestCallback(repository))
        }
    }

    /**
     * Used both to remove a friend and to reject a request (see rejectFriend). The analytics event
     * is logged on the tap, even if the user then answers no.
     */
    override fun deleteFriend(model: FriendModel) {
        FirebaseAnalytics.getInstance(this)
            .logEvent("TAP_PRIJATELJI_DELETE", null)
        val builder = AlertDialog.Builder(this, R.style.AlertDialogPopupStyle)
        builder.setTitle(resources.getString(R.string.my_friends_delete_title))
        builder.setMessage(R.string.my_friends_delete_message)
        // The network check and the delete call happen only after the user confirms with yes.
        builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            val userID = model.id
            val repository = viewModel.repository
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
            } else {
                UiHelpers.createRequestWithFlag(true, repository.progressBarVisible, null, false, 2)
                    .deleteFriend(AppPreferences.getBearerAuthToken(), userID)
                    .enqueue(DeleteFriendRequestCallback(repository))
            }
        }
        // No leaves the friend untouched and just closes the dialog.
        builder.setNegativeButton(resources.getString(R.string.no), DismissClickListener)
        
        builder.show()
    }

    /**
     * Unlike deleteFriend, this removes a suggestion right away with no confirmation dialog; the
     * offline handling is the same.
     */
    override fun deleteSuggestedFriend(model: SuggestedFriendModel) {
        FirebaseAnalytics.getInstance(this)
            .logEvent("TAP_PRIJATELJI_UKLONI", null)
        val userID = model.id
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            UiHelpers.createRequestWithFlag(true, repository.progressBarVisible, null, false, 2)
                .removeSuggestedFriend(AppPreferences.getBearerAuthToken(), userID)
                .enqueue(RemoveSuggestedFriendCallback(repository))
        }
    }

    /**
     * Calls findViewById every time; nothing is cached.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    // Row actions of the friend, request and suggestion lists (FriendListAdapter,
    // FriendRequestsAdapter, SuggestedFriendsAdapter).
    override fun onProfileClick(friend: FriendModel?) {
        // A null model from an adapter is ignored; all row handlers below follow this rule.
        friend?.let { gotoUserProfileActivity(it) }
    }

    override fun onRootClick(friend: FriendModel?) {
        friend?.let { gotoUserProfileActivity(it) }
    }

    /**
     * Accepting a request sends the confirm call through addNewFriend(FriendModel).
     */
    override fun acceptFriend(friend: FriendModel?) {
        friend?.let { addNewFriend(it) }
    }

    /**
     * Rejecting a request goes through the same confirmation dialog as deleting a friend.
     */
    override fun rejectFriend(friend: FriendModel?) {
        friend?.let { deleteFriend(it) }
    }

    /**
     * Accepting a suggestion sends a new friend request, not a confirmation.
     */
    override fun acceptFriend(friend: SuggestedFriendModel?) {
        friend?.let { addSuggestedFriend(it) }
    }

    override fun declineFriend(friend: SuggestedFriendModel?) {
        friend?.let { deleteSuggestedFriend(it) }
    }

    override fun viewProfile(friend: SuggestedFriendModel?) {
        friend?.let { gotoUserProfileActivity(it) }
    }

    /**
     * A stateless singleton, so one instance serves every dialog's no button.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, whichButton: Int) {
            dialogInterface?.dismiss()
        }
    }
}
