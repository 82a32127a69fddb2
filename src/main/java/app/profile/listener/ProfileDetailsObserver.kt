/*
 * An observer that turns one loaded user profile into the state of ProfileActivity. It stores the
 * response and status message on the activity, writes the labels and picture, feeds each book list
 * to its adapter, rebinds the trophies and shows or hides each section. Most empty-section
 * handling depends on ProfileIdModel.instance: when it is non-null, empty wishlist and friends
 * sections disappear entirely instead of showing empty-state prompts. It also replaces the shared
 * PrivacyDataModel.instance with the profile's privacy flags.
 */
package app.profile.listener

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FriendListAdapter
import app.util.UrlHelper
import app.viewmodels.profile.ProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.network_models.PrivacyDataModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

/**
 * Fills ProfileActivity with a loaded profile, as app.ui.callbacks.ProfileObserver does for the
 * profile tab: header, stats, status, picture, the book lists, trophies and friends.
 */
class ProfileDetailsObserver(private val activity: ProfileActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // A null emission returns before any view or field is touched.
        val profile = o as UserProfileMainResponseModel? ?: return
        activity.profileResponse = profile
        activity.statusMsg = profile.user.statusMessage
        activity.findViewById<TitleLabelComponent>(R.id.username).text = profile.user.username
        activity.findViewById<TitleLabelComponent>(R.id.fullname).text = profile.user.firstName + " " + profile.user.lastName
        activity.findViewById<TitleLabelComponent>(R.id.books_number).text = profile.stats.bookCount.toString()
        activity.findViewById<TitleLabelComponent>(R.id.read_number).text = profile.stats.bookReadCount.toString()
        activity.findViewById<TitleLabelComponent>(R.id.hours_of_reading_number).text = profile.stats.hoursRead.toString()
        val status = activity.findViewById<ContentLabelComponent>(R.id.status_message)
        // Status text priority: the user's own message if it is non-empty; otherwise, with
        // ProfileIdModel.instance set, the fixed friends status text; otherwise the prompt to
        // enter a status.
        if (!profile.user.statusMessage.isNullOrEmpty()) {
            status.text = profile.user.statusMessage
        } else if (ProfileIdModel.instance != null) {
            status.text = activity.resources.getString(R.string.profile_friends_status_text)
        } else {
            status.text = activity.getString(R.string.enter_your_status)
        }

        // A missing or empty image loads the bundled default straight into the ImageView. A real
        // image URL goes to ProfilePicTarget instead, which receives the circle-cropped result.
        if (profile.profileImage.isNullOrEmpty()) {
            Glide.with(activity).load(R.mipmap.img_profile_default_f).apply(RequestOptions.circleCropTransform())
                .into(activity.findViewById<ImageView>(R.id.profile_pic))
        } else {
            Glide.with(activity).load(UrlHelper.buildBookUrl(profile.profileImage))
                .apply(RequestOptions.circleCropTransform()).into(ProfilePicTarget(activity))
        }

        // Each list replaces its adapter's items only when present. A null list leaves that
        // adapter's earlier items in place.
        profile.continueReading?.let { activity.resumeReadingAdapter.setItems(it as ArrayList<Any>) }
        profile.userBooks?.let { activity.myBooksAdapter.setItems(it as ArrayList<Any>) }
        profile.readBooks?.let { activity.completedReadingAdapter.setItems(it as ArrayList<Any>) }
        profile.favoriteBooks?.let { activity.myFavoritesAdapter.setItems(it as ArrayList<Any>) }
        profile.wishlist?.let { activity.myWishListAdapter.setItems(it as ArrayList<Any>) }
        // Trophies are set on a fresh ProfileViewModel bound to the activity.
        // executePendingBindings applies it at once rather than on the next frame.
        profile.trophies?.let {
            activity.trophies = it
            activity.activityBinding.setViewModel(ProfileViewModel().apply { trophies = it })
            activity.activityBinding.executePendingBindings()
        }

        // Each section title is shown only when its list has at least one item; null counts as
        // empty.
        hideIfEmpty(profile.continueReading, R.id.profile_resume_reading_title)
        hideIfEmpty(profile.trophies, R.id.profile_my_trophies_title)
        hideIfEmpty(profile.userBooks, R.id.profile_my_books_title)
        hideIfEmpty(profile.readBooks, R.id.completed_reading_title)
        hideIfEmpty(profile.favoriteBooks, R.id.profile_my_favorites_title)
        // The wishlist has three cases. A non-empty list shows the list. An empty list with no
        // ProfileIdModel.instance shows the empty-wishlist view and hides the title's actions. An
        // empty list with an instance hides the list, the actions and the whole title.
        val emptyWishlist = profile.wishlist.isNullOrEmpty()
        activity.findViewById<View>(R.id.empty_wishlist).visibility =
            if (emptyWishlist && ProfileIdModel.instance == null) View.VISIBLE else View.GONE
        activity.findViewById<View>(R.id.my_wish_list_recyclerView).visibility = if (emptyWishlist) View.GONE else View.VISIBLE
        if (emptyWishlist) {
            activity.findViewById<View>(R.id.profile_my_wish_list_title).findViewById<LinearLayout>(R.id.action_container).visibility = View.GONE
            if (ProfileIdModel.instance != null) activity.findViewById<View>(R.id.profile_my_wish_list_title).visibility = View.GONE
        }

        val user = profile.user
        // Overwrites the shared PrivacyDataModel.instance with this user's six privacy flags, so
        // later readers see the most recently loaded profile.
        PrivacyDataModel.instance = PrivacyDataModel(user.privacyImage, user.privacyBook, user.privacyWishlist, user.privacyTrophies, user.privacyFriends, user.privacyAll)

        val friends = profile.friends
        val friendList = activity.findViewById<RecyclerView>(R.id.friend_list__recyclerView)
        // When friends exist, the add button and the empty label are hidden, and each emission
        // builds a new horizontal layout manager and FriendListAdapter over the list.
        if (!friends.isNullOrEmpty()) {
            activity.findViewById<View>(R.id.user_profile_add_friend_button).visibility = View.GONE
            activity.findViewById<View>(R.id.empty_friend_list_label).visibility = View.GONE
            friendList.visibility = View.VISIBLE
            friendList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            friendList.adapter = FriendListAdapter(activity, friends)
        } else {
            friendList.visibility = View.GONE
            activity.findViewById<View>(R.id.friend_list_title).findViewById<LinearLayout>(R.id.action_container).visibility = View.GONE
            // With no friends, a set ProfileIdModel.instance hides the whole friends container.
            // Otherwise the add-friend button and empty label are shown instead.
            if (ProfileIdModel.instance != null) {
                activity.findViewById<View>(R.id.friend_list_container).visibility = View.GONE
            } else {
                activity.findViewById<View>(R.id.user_profile_add_friend_button).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.empty_friend_list_label).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shared rule for the section titles: GONE for a null or empty list, VISIBLE otherwise, so a
     * later non-empty profile brings a title back.
     */
    private fun hideIfEmpty(list: List<*>?, titleId: Int) {
        activity.findViewById<View>(titleId).visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
