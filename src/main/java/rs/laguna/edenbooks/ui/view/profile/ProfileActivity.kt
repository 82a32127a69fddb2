/*
 * Shows a profile screen for either the signed-in user or another user, chosen through the shared
 * ProfileIdModel instance. onCreate connects view-model LiveData to observers, attaches click
 * listeners that carry integer action codes, and builds five horizontal book lists. onResume then
 * decides whose profile is shown, adjusts the layout to match, and starts the matching network
 * requests. EventBus events, received only between onStart and onStop, update the status message
 * or start a book download, asking for storage permission first when it is missing. The companion
 * decrypts a downloaded book into the cache, restores its saved reading position, opens it in
 * FolioReader, and writes positions back to the progress store.
 */
package rs.laguna.edenbooks.ui.view.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.folioreader.Config
import com.folioreader.FolioReader
import com.folioreader.model.locators.ReadLocator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

import rs.laguna.edenbooks.R
import app.databinding.ProfileBinding2 as ActivityProfileBinding
import rs.laguna.edenbooks.model.BookWithLastReadLocator
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent
import rs.laguna.edenbooks.model.event_models.EditProfileStatusEvent
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.model.network_models.ProfileStatusMsgRequestModel
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import app.network.api.ApiServiceFactory
import app.viewmodel.FriendListCallback3
import app.viewmodel.ProfileStatusMsgCallback
import app.viewmodel.UserProfileCallback4
import app.profile.listener.ChatCreateObserver
import app.profile.listener.FriendListObserver
import app.profile.listener.FriendOptionsClickListener
import app.profile.listener.ProfileDetailsObserver
import app.profile.listener.TabbarTabListener
import rs.laguna.edenbooks.ui.adapter.Adapter
import app.dialogs.SingleButtonDialog
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.customtoast.CustomToast
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import rs.laguna.edenbooks.ui.view.membership.SelectMembershipActivity
import rs.laguna.edenbooks.ui.view.profile.util.IProfileActivity
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.BookProgressFileStore
import app.util.NetworkUtils
import app.util.SpacingItemDecoration
import app.util.decryptFile
import rs.laguna.edenbooks.viewmodel.profile.ProfileActivityViewmodel

import unnamed.ProfileMenuClickListener
import unnamed.ProfileObserver

class ProfileActivity : BaseActivity(), IProfileActivity,
    CustomToast.ICustomToastClicked, SingleButtonDialog.ISingleButtonDialogClicked {
    /**
     * Each list adapter starts empty in onCreate and is never reassigned here, so any code that
     * fills a list must run after onCreate.
     */
    lateinit var resumeReadingAdapter: Adapter
    lateinit var completedReadingAdapter: Adapter
    lateinit var myFavoritesAdapter: Adapter
    lateinit var myWishListAdapter: Adapter
    lateinit var myBooksAdapter: Adapter
    @JvmField
    val bookStoreTabIndex = 2

    lateinit var trophies: ArrayList<TrophiesResponseModel>
    /**
     * This is set by the DownloadBookEvent handler. Reading it before any assignment throws,
     * because it is lateinit. The reader-opening path, the favorites observer and
     * addEditBookProgress all read it.
     */
    lateinit var selectedBook: BookResponseModel
    lateinit var profileResponse: UserProfileMainResponseModel
    /**
     * This is read in onResume to choose between the friend-request button and the options
     * container. It keeps its value of false until other code sets it.
     */
    @JvmField
    var isFriend: Boolean = false
    lateinit var bottomSheetDialog: BottomSheetDialog

    @JvmField
    var isViewingOtherProfile: Boolean = false
    @JvmField
    var isForFriendProfile: Boolean = false
    var spentTime: Int = 0
    var showingUserDetails = false
    @JvmField
    var isFromChatActivity: Boolean = false

    @JvmField
    var statusMsg: String? = ""

    private val permissionRequestCode = 101

    /**
     * This holds its default value until onResume finds another user's profile, which overwrites
     * it with ProfileIdModel's profileId.
     */
    @JvmField
    var profileId = 9999
    /**
     * The binding is inflated only on first access. onCreate uses its root as the content view,
     * and the rest of the code looks views up with findViewById on that same hierarchy.
     */
    val activityBinding: ActivityProfileBinding by lazy {
        ActivityProfileBinding.inflate(layoutInflater)
    }

    /**
     * ViewModelProvider keeps a single view model for this activity across configuration changes.
     * Both accessors below return that same instance.
     */
    private val viewModel: ProfileActivityViewmodel by lazy {
        ViewModelProvider(this)[ProfileActivityViewmodel::class.java]
    }
    val friendsViewModel get() = viewModel
    fun getProfileViewModel() = viewModel

    /**
     * The membership screen opens only when trialDataSet is true and trialAvailable is non-null;
     * otherwise the click does nothing. The dialogId argument is not checked, so every
     * SingleButtonDialog that reports here takes the same path.
     */
    override fun onButtonClicked(dialogId: Int) {
        if (trialDataSet && trialAvailable != null) {
            startActivity(
                Intent(this, SelectMembershipActivity::class.java).apply {
                    putExtra(
                        "IS_TRIAL_AVAILABLE_EXTRA", trialAvailable!!
                    )
                }
            )
        }
    }

    override fun onCustomToastClicked() {
        // The dialog id is 1 and this activity handles the button. onButtonClicked
        // ignores the id.
        SingleButtonDialog().showDialog(
            this,
            resources.getString(R.string.dialog_inactive_subscription_title),
            resources.getString(R.string.dialog_inactive_subscription_description),
            resources.getString(R.string.dialog_inactive_subscription_button),
            1,
            this
        )
    }

    /**
     * Resetting ProfileIdModel first means a ProfileActivity started here takes the own-profile
     * branch in onResume. When another user's profile was opened from somewhere other than a
     * friend profile, the own profile is shown again before this instance finishes.
     */
    override fun onBackPressed() {
        ProfileIdModel.resetInstance()
        if (isViewingOtherProfile && !isForFriendProfile) {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This requests dark status-bar icons, which suits the light status-bar colour set on the
        // next line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = applicationContext.getColor(R.color.secondaryScreenBackgroundColor)

        setContentView(activityBinding.root)

        // The tab bar highlights the index saved in AppPreferences, so the active tab matches
        // whichever screen was selected last.
        findViewById<TabbarComponent>(R.id.profile_tabbar).setThisPositionActive(
            AppPreferences.getSelectedTabbarIndex()
        )

        // Both flags default to false when the starting intent lacks the extra. isForFriendProfile
        // later decides onBackPressed's behaviour.
        isForFriendProfile = intent.getBooleanExtra("IS_FOR_FRIENDPROFILE", false)
        isFromChatActivity = intent.getBooleanExtra("INTENT_IS_FROM_CHAT_EXTRA", false)

        // Each observer is tied to this activity's lifecycle, so it receives values only while the
        // activity is at least started. ProfileObserver instances are told apart by their first
        // argument.
        viewModel.chatLiveData.observe(this, ChatCreateObserver(this))
        viewModel.friendRequestLiveData.observe(this, ProfileObserver(0, this))
        viewModel.profileActionsLiveData.observe(this, ProfileObserver(1, this))
        viewModel.friendListLiveData.observe(this, FriendListObserver(this))
        viewModel.userBooksLiveData.observe(this, ProfileObserver(2, this))
        // Each emission opens the currently selected book in the reader, so selectedBook must
        // already be set, for example by the DownloadBookEvent handler.
        viewModel.favoriteBooksLiveData.observe(this, Observer<Any?> { openBookOnEreader(this, selectedBook.id) })
        viewModel.userProfileLiveData.observe(this, ProfileDetailsObserver(this))

        // Many controls share ProfileMenuClickListener, and the integer passed with this activity
        // selects the action that each one triggers.
        findViewById<AppCompatButton>(R.id.send_friend_request_button).setOnClickListener(
            ProfileMenuClickListener(3, this)
        )

        findViewById<AppCompatButton>(R.id.send_message_button).setOnClickListener(
            ProfileMenuClickListener(4, this)
        )

        findViewById<ConstraintLayout>(R.id.profile_options_container).setOnClickListener(
            FriendOptionsClickListener(this)
        )

        // TitleSectionComponent wraps a header, and only its inner action_container view receives
        // the click.
        findViewById<TitleSectionComponent>(R.id.friend_list_title).findViewById<LinearLayout>(
            R.id.action_container
        ).setOnClickListener(
            ProfileMenuClickListener(5, this)
        )

        findViewById<AppCompatButton>(R.id.user_profile_add_friend_button).setOnClickListener(
            ProfileMenuClickListener(6, this)
        )

        findViewById<ImageView>(R.id.back_icon).setOnClickListener(
            ProfileMenuClickListener(7, this)
        )

        findViewById<ImageView>(R.id.wheel_icon).setOnClickListener(
            ProfileMenuClickListener(8, this)
        )

        findViewById<ImageView>(R.id.edit_icon).setOnClickListener(
            ProfileMenuClickListener(9, this)
        )

        findViewById<TabbarComponent>(R.id.profile_tabbar).setOnTabClickListener(
            TabbarTabListener(this)
        )

        findViewById<AppCompatButton>(R.id.go_to_bookstore_button).setOnClickListener(
            ProfileMenuClickListener(0, this)
        )

        findViewById<TitleSectionComponent>(R.id.profile_my_wish_list_title).findViewById<LinearLayout>(
            R.id.action_container
        ).setOnClickListener(
            ProfileMenuClickListener(1, this)
        )

        findViewById<TitleSectionComponent>(R.id.profile_my_trophies_title).findViewById<LinearLayout>(
            R.id.action_container
        ).setOnClickListener(
            ProfileMenuClickListener(2, this)
        )

        // The label is rewritten with an upper-case first letter and lower-case rest under
        // Locale.ROOT, so "MY BOOKS" becomes "My books". substring(0, 1) needs at least one
        // character, so the label must not be empty.
        findViewById<TextView>(R.id.books_label).text = findViewById<TextView>(R.id.books_label).text.toString().substring(0, 1).uppercase(Locale.ROOT) + findViewById<TextView>(
            R.id.books_label).text.toString().substring(1).lowercase(
            Locale.ROOT
        )

        // let sets a horizontal LinearLayoutManager on the RecyclerView and returns a new adapter
        // over an empty list. The adapter's arguments are a cell layout and an integer.
        resumeReadingAdapter =
            findViewById<RecyclerView>(R.id.resume_reading_recyclerView).let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                Adapter(ArrayList(), R.layout.current_progress_cell_layout, 6)
            }
        findViewById<RecyclerView>(R.id.resume_reading_recyclerView).adapter = resumeReadingAdapter
        // Each list adds its own spacing decoration with the same horizontal dimension. Because
        // this runs only in onCreate, every list has exactly one decoration.
        findViewById<RecyclerView>(R.id.resume_reading_recyclerView).addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )

        completedReadingAdapter =
            findViewById<RecyclerView>(R.id.completed_reading_recyclerView).let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                Adapter(ArrayList(), R.layout.current_progress_cell_layout, 6)
            }
        findViewById<RecyclerView>(R.id.completed_reading_recyclerView).adapter = completedReadingAdapter
        findViewById<RecyclerView>(R.id.completed_reading_recyclerView).addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )

        myWishListAdapter =
            findViewById<RecyclerView>(R.id.my_wish_list_recyclerView).let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)
            }
        findViewById<RecyclerView>(R.id.my_wish_list_recyclerView).adapter = myWishListAdapter
        findViewById<RecyclerView>(R.id.my_wish_list_recyclerView).addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )

        myFavoritesAdapter =
            findViewById<RecyclerView>(R.id.my_favorites_recyclerView).let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                Adapter(ArrayList(), R.layout.recommended_cell_layout, 4)
            }
        findViewById<RecyclerView>(R.id.my_favorites_recyclerView).adapter = myFavoritesAdapter
        findViewById<RecyclerView>(R.id.my_favorites_recyclerView).addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )

        // The book list reuses the recommended cell layout, like the wish-list and favorites
        // lists, but passes 15 as its integer argument instead of 4.
        myBooksAdapter =
            findViewById<RecyclerView>(R.id.my_books_recyclerView).let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                Adapter(ArrayList(), R.layout.recommended_cell_layout, 15)
            }
        findViewById<RecyclerView>(R.id.my_books_recyclerView).adapter = myBooksAdapter
        findViewById<RecyclerView>(R.id.my_books_recyclerView).addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.list_items_horizontal_spacing))
        )
    }

    /**
     * This runs on the main thread because it touches views and LiveData. The server update is
     * sent only when the network is available, but the local field and label below change in
     * either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditProfileStatusEvent) {
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(
                repository.application,
                AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The loading flag is raised before enqueueing, and the callback receives the
            // repository so it can act on the result.
            repository.isLoading.value = true
            ApiServiceFactory.createApiService(null)
                .updateStatusMessage(AppPreferences.getBearerAuthToken(), ProfileStatusMsgRequestModel(event.msg))
                .enqueue(ProfileStatusMsgCallback(repository))
        }
        statusMsg = event.msg
        // An empty message shows a placeholder instead. When ProfileIdModel holds an instance the
        // friends' status text is used, otherwise the prompt to enter a status.
        if (event.msg.isEmpty()) {
            if (ProfileIdModel.instance != null) {
                findViewById<ContentLabelComponent>(R.id.status_message).setText(resources.getString(R.string.profile_friends_status_text))
            } else {
                findViewById<ContentLabelComponent>(R.id.status_message).setText(getString(R.string.enter_your_status))
            }
        } else {
            findViewById<ContentLabelComponent>(R.id.status_message).setText(event.msg)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The book is downloaded only for this activity's request code and only when the first
        // result is a grant. An empty result array, which happens when the request is cancelled,
        // leaves the download unstarted.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // selectedBook was saved by the DownloadBookEvent handler before the permission
            // request, so the download picks up the book that triggered it.
            viewModel.repository.downloadBook(selectedBook.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // The own profile is shown when no ProfileIdModel instance exists or its profileId equals
        // the stored user id. For example, user id "42" with profileId 42 takes this branch, while
        // profileId 57 takes the else branch. getUserId must return a numeric string, or !! and
        // toInt throw.
        if (ProfileIdModel.instance == null || AppPreferences.getUserId()!!.toInt() == ProfileIdModel.instance?.profileId!!) {
            showingUserDetails = true
            isViewingOtherProfile = false
            // The friend-action buttons and the options menu are hidden for the own profile.
            findViewById<LinearLayout>(R.id.linear_buttons_container).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.profile_options_container).visibility = View.GONE
            val repository = viewModel.repository
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                repository.isLoading.value = true
                // A new API service is created for each request, and the callback writes the
                // result back through the repository.
                ApiServiceFactory.createApiService(null)
                    .getUserProfile(AppPreferences.getBearerAuthToken())
                    .enqueue(UserProfileCallback4(repository))
            }
        } else {
            // Another user's profile runs two requests: the view model loads that user's profile,
            // and the signed-in user's friend list is fetched through the repository.
            showingUserDetails = false
            isViewingOtherProfile = true
            viewModel.loadUserProfile(ProfileIdModel.instance?.profileId!!)
            profileId = ProfileIdModel.instance?.profileId!!
            val repository = viewModel.repository
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(
                    repository.application,
                    AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                repository.isLoading.value = true
                ApiServiceFactory.createApiService(null)
                    .getFriends(AppPreferences.getBearerAuthToken())
                    .enqueue(FriendListCallback3(repository))
            }

            // When looking at someone else's profile, every section header loses its action
            // control, so none of those sections can be acted on from here.
            findViewById<TitleSectionComponent>(R.id.friend_list_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<TitleSectionComponent>(R.id.profile_my_trophies_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<TitleSectionComponent>(R.id.profile_resume_reading_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<TitleSectionComponent>(R.id.completed_reading_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<TitleSectionComponent>(R.id.profile_my_wish_list_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<TitleSectionComponent>(R.id.profile_my_books_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<TitleSectionComponent>(R.id.profile_my_favorites_title).findViewById<LinearLayout>(
                R.id.action_container
            ).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linear_buttons_container).visibility = View.VISIBLE
            // isFriend decides which control appears: a non-friend sees the friend-request button,
            // and a friend sees the options container.
            findViewById<AppCompatButton>(R.id.send_friend_request_button).visibility =
                if (isFriend) View.GONE else View.VISIBLE
            findViewById<ConstraintLayout>(R.id.profile_options_container).visibility =
                if (isFriend) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.edit_icon).visibility = View.GONE
            // INVISIBLE keeps the settings icon's space in the toolbar, while the edit icon uses
            // GONE and gives up its space.
            findViewById<ImageView>(R.id.wheel_icon).visibility = View.INVISIBLE
            // The toolbar and section titles switch to the friends' wording, and these texts stay
            // in place until the activity is recreated.
            findViewById<TitleLabelComponent>(R.id.toolbar_name).setText(
                resources.getString(
                    R.string.profile_friends_title_text
                )
            )
            findViewById<TitleSectionComponent>(R.id.friend_list_title).titleValue.setText(
                resources.getString(
                    R.string.profile_friends_friends_section_text
                )
            )
            findViewById<TitleSectionComponent>(R.id.profile_my_wish_list_title).titleValue.setText(
                resources.getString(
                    R.string.profile_friends_wishlist_section_text
                )
            )
            findViewById<TitleSectionComponent>(R.id.profile_my_trophies_title).titleValue.setText(
                resources.getString(
                    R.string.profile_friends_trophies_section_text
                )
            )
            findViewById<TitleSectionComponent>(R.id.profile_my_books_title).titleValue.setText(
                resources.getString(
                    R.string.profile_friends_books_section_text
                )
            )
            findViewById<TitleSectionComponent>(R.id.profile_my_favorites_title).titleValue.setText(
                resources.getString(
                    R.string.profile_friends_favourites_section_text
                )
            )
            findViewById<TitleSectionComponent>(R.id.profile_my_favorites_title).titleValue.setText(
                resources.getString(
                    R.string.profile_friends_favourites_section_text
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the two calls paired, so the
        // @Subscribe handlers receive events only while the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The analytics event reads its book id and title from selectedBook, while the file key is
         * built from profileBookId. The callers shown pass selectedBook.id, so both describe the
         * same book.
         */
        fun openBookOnEreader(activity: ProfileActivity, profileBookId: Int) {
            val bundle = Bundle()
            bundle.putString("book_id", activity.selectedBook.id.toString())
            bundle.putString("book_title", activity.selectedBook.title)
            bundle.putString("user_id", AppPreferences.getUserId().toString())
            FirebaseAnalytics.getInstance(activity).logEvent("openingBook", bundle)
            val ereaderActivity = FolioReader.get()
            val config = Config()
            // The reader is limited to horizontal paging and uses the app's primary colour. The
            // config is applied before the book is opened.
            config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL)
            config.setDirection(Config.Direction.HORIZONTAL)
            config.setThemeColorInt(activity.getColor(R.color.colorPrimary))
            ereaderActivity.setConfig(config, true)
            // The key joins the book id, the user id and a fixed suffix, so book 15 for user "42"
            // gives "15_42_secured". The same key names the encrypted file, the cache copy and the
            // progress entry.
            val bookID =
                profileBookId.toString() + "_" + AppPreferences.getUserId() + "_secured"
            // single throws when no entry matches or when more than one does, and either case
            // falls back to null, so the book opens without a saved position.
            val locatorJson = try {
                BookProgressFileStore.loadProgressList(activity).single { it.bookID == bookID }.readLocatorJson
            } catch (e: Exception) {
                null
            }
            if (locatorJson != null) {
                ereaderActivity.setReadLocator(ReadLocator.fromJson(locatorJson))
            } else {
                ereaderActivity.setReadLocator(null)
            }
            // The decrypted copy is written into the app cache under the key plus ".epub". The
            // source is the file with the same name in the "books" external files directory.
            val outputFile = File(activity.cacheDir, bookID + ".epub")
            val output = FileOutputStream(outputFile)
            try {
                // use closes the output stream even when decryption throws. Only
                // FileNotFoundException is caught, and it ends the method before the reader opens.
                output.use { it.write(activity.decryptFile(activity.getExternalFilesDir("books").toString() + File.separator + bookID + ".epub")) }
            } catch (e: FileNotFoundException) {
                Log.e("openbook", "File not found!")
                return
            }
            // Only the first author's name is shown, and an empty author list gives an empty
            // string.
            val authors: String = if (activity.selectedBook.authors.isNotEmpty()) {
                ((activity.selectedBook.authors[0] as AuthorResponseModel).name)
            } else ""
            val title = activity.selectedBook.title
            // The thumbnail address is the media base URL with the book's thumb path appended.
            val thumb = StringBuilder(app.util.UrlHelper.mediaUrl("https://app.reader.example/"))
                .append(activity.selectedBook.thumb).toString()
            ereaderActivity.setBookInfo(title, authors, thumb)
            ereaderActivity.openBook(outputFile.absolutePath)
            // The position listener is attached after openBook and gets the same key used for the
            // file and the progress entry. Closing the reader resumes this screen, which reloads.
            ereaderActivity.setReadLocatorListener(BookDownloadListener(activity, bookID))
        }

        /**
         * The progress entry matching bookID is updated, or a new one is appended, and then the
         * whole list is saved. A new entry takes selectedBook, so selectedBook must be set.
         */
        fun addEditBookProgress(
            activity: ProfileActivity,
            bookID: String,
            books: ArrayList<BookWithLastReadLocator>,
            locatorJson: String
        ) {
            // single returns null through the catch both when no entry matches and when two or
            // more match. In either case a further entry is appended below.
            val bookThatExist = try {
                books.single { it.bookID == bookID }
            } catch (e: Exception) {
                null
            }
            if (bookThatExist != null) {
                try {
                    // first updates the earliest matching entry in place, so the list keeps its
                    // order and size.
                    books.first { it.bookID == bookID }.readLocatorJson = locatorJson
                } catch (e: Exception) {
                }
            } else {
                books.add(
                    BookWithLastReadLocator(
                        bookID,
                        locatorJson,
                        activity.selectedBook
                    )
                )
            }
            // Gson serializes the whole list, JSONArray parses it again, and its string form
            // replaces the stored progress, so every entry is rewritten on each save.
            BookProgressFileStore.saveProgressJson(activity, JSONArray(Gson().toJson(books)).toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadBookEvent) {
        // The book is stored before the permission check so that onRequestPermissionsResult can
        // download it once access is granted.
        selectedBook = event.bookToDownload
        val hasExternalAccessPerm =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Without READ_EXTERNAL_STORAGE the permission is requested and the method returns at
        // once. The download then waits for a grant delivered to onRequestPermissionsResult.
        if (hasExternalAccessPerm != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                permissionRequestCode
            )
            return
        }
        viewModel.repository.downloadBook(selectedBook.id)
    }

    /**
     * The friend's id is placed in the shared ProfileIdModel and this screen is restarted, so the
     * new instance's onResume takes the other-profile branch for that id.
     */
    override fun gotoFriendDetails(model: FriendModel) {
        ProfileIdModel.instance = ProfileIdModel(model.id)
        startActivity(Intent(this, ProfileActivity::class.java))
        finish()
    }
}
