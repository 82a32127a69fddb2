/*
 * Shows the user's suggested friends and lets them send a friend request, drop a suggestion or
 * open a suggested user's profile. onCreate starts the load through the activity-scoped view
 * model, then attaches LiveData observers that push loading flags, request results, errors and the
 * fetched list back into the data-bound layout. Sending and removing first check connectivity,
 * then enqueue a network call whose callback is handed the view model's repository. Opening a
 * profile passes the selected id through the shared ProfileIdModel.instance rather than through
 * the intent.
 */
package rs.laguna.edenbooks.ui.view.suggested_friends

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util2.UiHelpers
import rs.laguna.edenbooks.R
import app.binding.ViewIds
import app.databinding.SuggestedFriendsBinding as ActivitySuggestedFriendsBinding
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.model.network_models.FriendRequestModel
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel
import app.viewmodel.SendFriendRequestCallback
import app.viewmodel.SuggestedFriendRemoveCallback
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.ui.view.friends.util.IFriendListActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.reader.core.viewmodel.suggested.SuggestedFriendsViewModel
import app.ui.screens.social.suggestions.FriendActionHandler
import unnamed.SuggestedFriendsObserver

class SuggestedFriendsActivity : BaseActivity(), IFriendListActivity, FriendActionHandler {

    companion object {
        @JvmStatic
        fun getViewModelOf(activity: SuggestedFriendsActivity): SuggestedFriendsViewModel = activity.viewModel
    }

    /**
     * The binding is inflated on first access, and setContentView in onCreate is what first
     * touches it.
     */
    private val activityDelegate: ActivitySuggestedFriendsBinding by lazy { ActivitySuggestedFriendsBinding.inflate(layoutInflater) }
    /**
     * ViewModelProvider scopes the instance to this activity, so the same view model, and any load
     * it already started, survives configuration changes.
     */
    private val viewModelDelegate by lazy { ViewModelProvider(this).get(SuggestedFriendsViewModel::class.java) }
    private val viewModel: SuggestedFriendsViewModel get() = viewModelDelegate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityDelegate.root)

        findViewById<TabbarComponent>(ViewIds.suggested_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        findViewById<ToolbarComponent>(ViewIds.suggested_friend_list_toolbar).titleLabelComponent.text = resources.getString(
            R.string.suggested_friends_link_with
        )


        // The load starts before the observers attach, but LiveData hands each new observer its
        // latest value, so a result that arrives early is still delivered.
        viewModel.loadSuggestedFriends()
        // All three flags share one observer class, told apart only by the leading number: 0
        // loading, 1 a request was sent, 2 a suggestion was removed.
        viewModel.loadingState.observe(this, SuggestedFriendsObserver<Boolean>(0, this))
        viewModel.friendRequestResult.observe(this,  SuggestedFriendsObserver<Boolean>(1, this))
        viewModel.repository.isLoadingFriends.observe(this, SuggestedFriendsObserver<Boolean>(2, this))
        // A null result becomes an empty list, and the view model is bound to the layout again so
        // the bound views pick up the new list.
        viewModel.suggestedFriendsResult.observe(this, Observer {
            viewModel.suggestedFriends = it?.suggestedFriends ?: ArrayList()
            activityDelegate.setViewModel(viewModel)
        })
        viewModel.errorResult.observe(this, SuggestedFriendsErrorObserver(this))

        findViewById<ToolbarComponent>(ViewIds.suggested_friend_list_toolbar).backButton.setOnClickListener(SuggestedFriendsBackClickListener(this))
        findViewById<TabbarComponent>(ViewIds.suggested_tabbar).setOnTabClickListener(SuggestedFriendsTabClickListener(this))

    }


    fun findCachedView(id: Int): View? = findViewById(id)

    /***** FRIEND ACTION HANDLER *****/

    override fun acceptFriend(friend: SuggestedFriendModel?) {
        // A null friend is ignored, and the same holds for declineFriend and viewProfile.
        friend?.let { addSuggestedFriend(it) }
    }

    override fun declineFriend(friend: SuggestedFriendModel?) {
        friend?.let { deleteSuggestedFriend(it) }
    }

    override fun viewProfile(friend: SuggestedFriendModel?) {
        friend?.let { gotoUserProfileActivity(it) }
    }

    /**
     * This FriendModel overload and the other two below have empty bodies here.
     */
    override fun deleteFriend(friend: FriendModel) {
        // No action on this screen
    }

    override fun gotoUserProfileActivity(friend: FriendModel) {
        // No action on this screen
    }

    override fun deleteSuggestedFriend(friend: SuggestedFriendModel) {
        val id = friend.id
        val repository = viewModel.repository
        // Without a network only a toast is shown and no request is made, and addSuggestedFriend
        // follows the same rule.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The request is built with the repository's isLoading flag, and the suggestion is
            // removed by id using the stored bearer token.
            UiHelpers.createRequestWithFlag(true, repository.isLoading, null, false, 2)
                .removeSuggestedFriend(AppPreferences.getBearerAuthToken(), id)
                .enqueue(SuggestedFriendRemoveCallback(repository))
        }
    }

    override fun addSuggestedFriend(friend: SuggestedFriendModel) {
        val id = friend.id
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // This follows the same path as deleteSuggestedFriend, but it sends a
            // FriendRequestModel that carries the id and reports to SendFriendRequestCallback.
            UiHelpers.createRequestWithFlag(true, repository.isLoading, null, false, 2)
                .addFriend(AppPreferences.getBearerAuthToken(), FriendRequestModel(id))
                .enqueue(SendFriendRequestCallback(repository))
        }
    }

    override fun addNewFriend(friend: FriendModel) {
        // No action on this screen
    }

    override fun gotoUserProfileActivity(friend: SuggestedFriendModel) {
        // The profile id is stored in the shared ProfileIdModel.instance instead of an intent
        // extra, so it has to be set before the activity is started.
        ProfileIdModel.instance = ProfileIdModel(friend.id)
        val profileActivity =
            Intent(this@SuggestedFriendsActivity, ProfileActivity::class.java).apply {
                // This boolean extra is the only data carried on the intent.
                putExtra("IS_FOR_FRIENDPROFILE", true)
            }
        startActivity(profileActivity)
    }

}
