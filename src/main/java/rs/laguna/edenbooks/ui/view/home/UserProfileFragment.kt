/*
 * Shows a user profile screen, either the signed-in user's own profile or another user's, and
 * keeps it in sync with the server. Each onResume compares ProfileIdModel.instance with the stored
 * user id, sets the flags, and starts the matching network requests; their callbacks receive the
 * view model's repository. onCreateView wires LiveData observers, click listeners and five
 * horizontal book lists. While the fragment is started, an EventBus subscription pushes an edited
 * status message to the server and shows it at once.
 */
package rs.laguna.edenbooks.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import app.databinding.UserProfileBinding as FragmentUserProfileBinding
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.event_models.EditProfileStatusEvent
import rs.laguna.edenbooks.model.network_models.ProfileStatusMsgRequestModel
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import app.network.api.ApiServiceFactory
import app.viewmodel.FriendListCallback2
import app.viewmodel.ProfileStatusMsgCallback
import app.viewmodel.UserProfileCallback
import app.ui.callbacks.FriendListObserver
import app.ui.callbacks.ProfileObserver
import app.ui.callbacks.ProfileProgressObserver
import app.ui.callbacks.UserProfileClickListener as ContentContainerClickListener
import app.viewmodels.profile.ProfileViewModel
import app.ui.adapter.SelectionAdapter as Adapter
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.util.SpacingItemDecoration
import rs.laguna.edenbooks.viewmodel.profile.UserProfileFragmentViewModel
import unnamed.FriendRequestObserver
import unnamed.UserProfileClickListener
import java.util.Locale

class UserProfileFragment : Fragment() {

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so every later
     * onCreateView returns the same binding and the same views.
     */
    val fragment: FragmentUserProfileBinding by lazy { FragmentUserProfileBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment, so the same view model and its repository are reused across resumes
     * and view recreations.
     */
    val viewModel: UserProfileFragmentViewModel by lazy { ViewModelProvider(this)[UserProfileFragmentViewModel::class.java] }

    /**
     * These lateinit adapters are assigned only in onCreateView, and touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myWishListAdapter: Adapter
    lateinit var myFavoritesAdapter: Adapter
    lateinit var myBooksAdapter: Adapter
    lateinit var resumeReadingAdapter: Adapter
    lateinit var completedReadingAdapter: Adapter
    var trophies: ArrayList<TrophiesResponseModel>? = null
    /**
     * Must be assigned before it is read, or reading it throws.
     */
    lateinit var profileResponse: UserProfileMainResponseModel
    var isForFriendProfile: Boolean = false

    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * onResume always sets isFriend and showingUserDetails to opposite values.
     */
    var isFriend = false
    var shouldGoBackToMyProfile = false
    var showingUserDetails = false
    private val REQUEST_PERMISSION = 2
    /**
     * Starts empty and is replaced by each EditProfileStatusEvent's message, whether or not the
     * server update succeeds.
     */
    @JvmField
    var statusMsg: String? = ""
    /** The loaded profile (own or the friend's shown). */
    @JvmField
    var profileData: UserProfileMainResponseModel? = null
    /** What the binding shows: the trophies of the loaded profile. */
    val bindingData = ProfileViewModel()
    /** The bookstore tab, opened by the "go to the bookstore" button of an empty wish list. */
    @JvmField
    val clickedTab = 2
    @JvmField
    var isReloading = false
    /**
     * True once profileData has been set to a non-null value.
     */
    val profileReady: Boolean get() = profileData != null
    /** The full profile screen shows the signed-in user, so it is not opened from a friend's profile. */
    val profileBlocked: Boolean get() = !showingUserDetails
    /** Only the signed-in user's own profile tells whether a trial is available to them. */
    val notifyTrialAvailable: Boolean get() = showingUserDetails
    /**
     * Overwritten with the shown profile's id in onResume before loadProfile is called with it.
     */
    var friendProfileIdToken = 9999

    /**
     * Runs on every return to the screen, so the profile is fetched again each time rather than
     * cached.
     */
    override fun onResume() {
        super.onResume()
        // A profile other than the signed-in user's is shown only when ProfileIdModel.instance is
        // set and its profileId differs from AppPreferences.getUserId(). The !! and toInt() throw if
        // the stored user id is null or not numeric.
        if (ProfileIdModel.instance != null && AppPreferences.getUserId()!!.toInt() != ProfileIdModel.instance?.profileId!!) {
            // The flags and container visibility are set before the network check, so they hold
            // even when the offline path returns early.
            showingUserDetails = false
            isFriend = true
            fragment.contentContainer.visibility = View.VISIBLE
            // The view model learns the target id before any request starts, so the callbacks can
            // relate their results to that profile.
            viewModel.setProfileId(ProfileIdModel.instance?.profileId!!)
            friendProfileIdToken = ProfileIdModel.instance?.profileId!!
            val repository = viewModel.repository
            // When offline, a toast is shown and neither the friend list nor the profile is
            // requested, and the loading flag is left untouched.
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // The loading flag is raised before the request is queued, and the repository given to
            // the callback is the same one that holds the flag.
            repository.loading.value = true
            ApiServiceFactory.createApiService(null).getFriends(AppPreferences.getBearerAuthToken()).enqueue(FriendListCallback2(repository))
            // The friend's own profile is loaded as well, so the screen is not left empty.
            viewModel.loadProfile(friendProfileIdToken)
            // Without this return, the own-profile branch below would also run and overwrite the
            // friend flags.
            return
        }
        showingUserDetails = true
        isFriend = false
        // The content container is visible only for another user's profile and hidden for the
        // signed-in user's own.
        fragment.contentContainer.visibility = View.GONE
        val repository = viewModel.repository
        // Offline here only shows a toast; the flags above are already set for the own profile.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            repository.loading.value = true
            ApiServiceFactory.createApiService(null).getUserProfile(AppPreferences.getBearerAuthToken()).enqueue(UserProfileCallback(repository))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps exactly one EventBus
        // registration while the fragment is started, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers the event on the UI thread, so the status text view can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditProfileStatusEvent) {
        val msg = event.msg
        val repository = viewModel.repository
        // Offline, the server is not updated, but the code below still changes the local text.
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            repository.loading.value = true
            ApiServiceFactory.createApiService(null)
                .updateStatusMessage(AppPreferences.getBearerAuthToken(), ProfileStatusMsgRequestModel(msg))
                .enqueue(ProfileStatusMsgCallback(repository))
        }
        // The shown text changes right away without waiting for the server response.
        statusMsg = event.msg
        if (event.msg.isEmpty()) {
            // For an empty message, the placeholder depends on whether ProfileIdModel.instance is
            // set, not on isFriend: set gives profile_friends_status_text, unset gives
            // enter_your_status.
            if (ProfileIdModel.instance != null)
                fragment.fragmentStatusMessage.text = resources.getString(R.string.profile_friends_status_text)
            else
                fragment.fragmentStatusMessage.text = getString(R.string.enter_your_status)
        } else fragment.fragmentStatusMessage.text = event.msg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onCreateView. The 0 and 1 passed to
        // FriendRequestObserver keep the two LiveData sources apart.
        viewModel.friendRequestData.observe(viewLifecycleOwner, FriendRequestObserver<Any>(0, this))
        viewModel.friendRequestStatus.observe(viewLifecycleOwner, FriendRequestObserver<Any>(1, this))
        viewModel.friendListData.observe(viewLifecycleOwner, FriendListObserver<Any>(this))
        viewModel.profileData.observe(viewLifecycleOwner, ProfileObserver(this))
        viewModel.profileProgress.observe(viewLifecycleOwner, ProfileProgressObserver(this))

        fragment.contentContainer.setOnClickListener(ContentContainerClickListener(this))

        // Each clickable view gets UserProfileClickListener with its own index from 0 to 7. Title
        // rows are clicked through their action_container child rather than the whole title.
        fragment.fragmentFriendListTitle.findViewById<LinearLayout>(R.id.action_container).setOnClickListener(UserProfileClickListener(0, this))
        fragment.summaryButton.setOnClickListener(UserProfileClickListener(1, this))
        fragment.fragmentProfilePic.setOnClickListener(UserProfileClickListener(2, this))
        fragment.fragmentWheelIcon.setOnClickListener(UserProfileClickListener(3, this))
        fragment.fragmentEditIcon.setOnClickListener(UserProfileClickListener(4, this))
        fragment.followButton.setOnClickListener(UserProfileClickListener(5, this))
        fragment.fragmentProfileMyWishListTitle.findViewById<LinearLayout>(R.id.action_container).setOnClickListener(UserProfileClickListener(6, this))
        fragment.fragmentProfileMyTrophiesTitle.findViewById<LinearLayout>(R.id.action_container).setOnClickListener(UserProfileClickListener(7, this))

        // Capitalize only the first letter of the books label
        val booksLabelText = buildString {
            // Example: "MY BOOKS" becomes "M" plus "y books", giving "My books". Locale.ROOT keeps
            // the casing the same on every device locale. substring(0, 1) throws if the label text
            // is empty.
            append(fragment.fragmentBooksLabel.text.toString().substring(0, 1).uppercase(Locale.ROOT))
            append(fragment.fragmentBooksLabel.text.toString().substring(1).lowercase(Locale.ROOT))
        }
        fragment.fragmentBooksLabel.text = booksLabelText

        fragment.fragmentResumeReadingRecyclerView.layoutManager =
            LinearLayoutManager(fragment.root.context, LinearLayoutManager.HORIZONTAL, false)
        // Each list starts with an empty ArrayList and a horizontal LinearLayoutManager.
        resumeReadingAdapter = Adapter(ArrayList(), R.layout.current_progress_cell_layout, 6)
        fragment.fragmentResumeReadingRecyclerView.adapter = resumeReadingAdapter
        resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing).apply {
            // Because the binding outlives each onCreateView, this count check stops a second
            // SpacingItemDecoration from being added, which would double the spacing.
            if (fragment.fragmentResumeReadingRecyclerView.itemDecorationCount == 0)
                fragment.fragmentResumeReadingRecyclerView.addItemDecoration(SpacingItemDecoration(this))
        }

        fragment.fragmentCompletedReadingRecyclerView.layoutManager =
            LinearLayoutManager(fragment.root.context, LinearLayoutManager.HORIZONTAL, false)
        completedReadingAdapter = Adapter(ArrayList(), R.layout.current_progress_cell_layout, 6)
        fragment.fragmentCompletedReadingRecyclerView.adapter = completedReadingAdapter
        resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing).apply {
            if (fragment.fragmentCompletedReadingRecyclerView.itemDecorationCount == 0)
                fragment.fragmentCompletedReadingRecyclerView.addItemDecoration(SpacingItemDecoration(this))
        }

        fragment.fragmentMyWishListRecyclerView.layoutManager =
            LinearLayoutManager(fragment.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The wish list, favorites and my books lists use recommended_cell_layout, while both
        // reading lists use current_progress_cell_layout.
        myWishListAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        fragment.fragmentMyWishListRecyclerView.adapter = myWishListAdapter
        resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing).apply {
            if (fragment.fragmentMyWishListRecyclerView.itemDecorationCount == 0)
                fragment.fragmentMyWishListRecyclerView.addItemDecoration(SpacingItemDecoration(this))
        }

        fragment.fragmentMyFavoritesRecyclerView.layoutManager =
            LinearLayoutManager(fragment.root.context, LinearLayoutManager.HORIZONTAL, false)
        myFavoritesAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)
        fragment.fragmentMyFavoritesRecyclerView.adapter = myFavoritesAdapter
        resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing).apply {
            if (fragment.fragmentMyFavoritesRecyclerView.itemDecorationCount == 0)
                fragment.fragmentMyFavoritesRecyclerView.addItemDecoration(SpacingItemDecoration(this))
        }

        fragment.fragmentMyBooksRecyclerView.layoutManager =
            LinearLayoutManager(fragment.root.context, LinearLayoutManager.HORIZONTAL, false)
        myBooksAdapter = Adapter(ArrayList(), R.layout.recommended_cell_layout, 15)
        fragment.fragmentMyBooksRecyclerView.adapter = myBooksAdapter
        resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing).apply {
            if (fragment.fragmentMyBooksRecyclerView.itemDecorationCount == 0)
                fragment.fragmentMyBooksRecyclerView.addItemDecoration(SpacingItemDecoration(this))
        }

        // Returns the root of the same lazily kept binding each time.
        return fragment.root
    }

    /**
     * Only defers to the superclass, and all setup is done in onCreateView and onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
