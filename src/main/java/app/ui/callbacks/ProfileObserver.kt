/*
 * Fills the user profile screen from a UserProfileMainResponseModel delivered through LiveData. It
 * stores the response on the fragment and writes the header: name, stats, status, verified icon,
 * circle-cropped avatar and friend icon. It then feeds each book list to its adapter and hides
 * section titles whose lists are null or empty. It also replaces the global PrivacyDataModel
 * instance, builds the friend list, binds bindingData twice and may pass trialAvailable to the
 * hosting BaseActivity. A non-null ProfileIdModel.instance hides several empty-state views that
 * would otherwise show.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewIds
import app.ui.adapter.FriendListAdapter
import app.util.UrlHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.network_models.PrivacyDataModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.home.*

class ProfileObserver(private val fragment: UserProfileFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The cast is nullable: null takes the else branch at the end, while a value of any other
        // type throws.
        val profileMainResponse = o as UserProfileMainResponseModel?

        if (profileMainResponse != null) {
            // profileResponse and profileData both end up pointing at the same response object.
            // statusMsg may be null when user or its status is null.
            fragment.profileResponse = profileMainResponse
            fragment.profileData = profileMainResponse
            fragment.statusMsg = profileMainResponse.user?.statusMessage

            // The block runs only when user is non-null, so a response without a user leaves the
            // header views as they were.
            profileMainResponse.user?.run {
                fragment.fragment.fragmentUsername.text = profileMainResponse.user.username
                fragment.fragment.fragmentFullname.text = profileMainResponse.user.firstName + " " + profileMainResponse.user.lastName

                fragment.fragment.fragmentBooksNumber.text = profileMainResponse.stats.bookCount.toString()
                fragment.fragment.fragmentReadNumber.text = profileMainResponse.stats.bookReadCount.toString()
                fragment.fragment.fragmentHoursOfReadingNumber.text = profileMainResponse.stats.hoursRead.toString()

                // A null or empty status falls back to a placeholder. That is the friends status
                // text when ProfileIdModel.instance is set, and the enter-your-status prompt
                // otherwise.
                if (profileMainResponse.user.statusMessage != null && profileMainResponse.user.statusMessage.toString().isNotEmpty()) {
                    fragment.fragment.fragmentStatusMessage.text = profileMainResponse.user.statusMessage
                } else {
                    if (ProfileIdModel.instance != null)
                        fragment.fragment.fragmentStatusMessage.text = fragment.resources.getString(R.string.profile_friends_status_text)
                    else
                        fragment.fragment.fragmentStatusMessage.text = fragment.getString(R.string.enter_your_status)
                }

                // Only a value of exactly 1 adds the verified icon at the end of the username. Any
                // other value clears all four compound drawables, which also removes an icon set
                // by an earlier response.
                if (profileMainResponse.user.verifiedUser == 1) {
                    fragment.fragment.fragmentUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.fragment.root.context.getDrawable(R.mipmap.ico_verified_profile), null)
                    // compoundDrawablePadding is measured in pixels, so this gap is 28 px whatever
                    // the screen density.
                    fragment.fragment.fragmentUsername.compoundDrawablePadding = 28
                } else {
                    fragment.fragment.fragmentUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                val builtProfileUrl: String = UrlHelper.buildBookUrl(profileMainResponse.profileImage)

                // The image is cached on disk but never in memory. It is circle-cropped before
                // being handed to UserProfileImageTarget.
                Glide.with(fragment.fragment.root.context)
                    .load(builtProfileUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.circleCropTransform())
                    .into(UserProfileImageTarget(fragment))


                // isFriend is nullable. Null counts as not a friend, giving the add-friend icon
                // and hiding the margin space.
                if (profileMainResponse.isFriend != null && profileMainResponse.isFriend!!) {
                    fragment.fragment.fragmentAddIcon.setImageResource(R.mipmap.ico_prijatelj)
                    fragment.fragment.fragmentMarginSpace.visibility = View.VISIBLE
                } else {
                    fragment.fragment.fragmentAddIcon.setImageResource(R.mipmap.ic_add_friend_green)
                    fragment.fragment.fragmentMarginSpace.visibility = View.GONE
                }
            }

            if (profileMainResponse.continueReading != null) {
                // Each list is cast to ArrayList<Any>, which throws if the runtime list is another
                // type. A null list leaves that adapter's previous items in place.
                fragment.resumeReadingAdapter.setItems(profileMainResponse.continueReading as ArrayList<Any>)
            }

            if (profileMainResponse.userBooks != null) {
                fragment.myBooksAdapter.setItems(profileMainResponse.userBooks as ArrayList<Any>)
            }

            if (profileMainResponse.readBooks != null) {
                fragment.completedReadingAdapter.setItems(profileMainResponse.readBooks as ArrayList<Any>)
            }

            if (profileMainResponse.favoriteBooks != null) {
                fragment.myFavoritesAdapter.setItems(profileMainResponse.favoriteBooks as ArrayList<Any>)
            }

            if (profileMainResponse.wishlist != null) {
                fragment.myWishListAdapter.setItems(profileMainResponse.wishlist as ArrayList<Any>)
            }

            // The binding's trophy list keeps its old value when trophies is null. fragment.trophies below is
            // assigned even when it is null.
            if (profileMainResponse.trophies != null) {
                fragment.bindingData.trophies = profileMainResponse.trophies
            }

            // First binding, so the views see any updated trophies. bindingData is bound again
            // after the friend list is set up.
            fragment.fragment.setViewModel(fragment.bindingData)
            fragment.trophies = profileMainResponse.trophies

            // Titles in this run of checks are only ever hidden, never shown again. A title hidden
            // for an empty list stays hidden if a later response brings items.
            if (profileMainResponse.continueReading == null || profileMainResponse.continueReading.isEmpty()) {
                fragment.fragment.fragmentProfileResumeReadingTitle.visibility = View.GONE
            }

            if (profileMainResponse.trophies == null || profileMainResponse.trophies.isEmpty()) {
                fragment.fragment.fragmentProfileMyTrophiesTitle.visibility = View.GONE
            }

            if (profileMainResponse.userBooks == null || profileMainResponse.userBooks.isEmpty()) {
                fragment.fragment.fragmentProfileMyBooksTitle.visibility = View.GONE
            }

            if (profileMainResponse.readBooks == null || profileMainResponse.readBooks.isEmpty()) {
                fragment.fragment.fragmentCompletedReadingTitle.visibility = View.GONE
            }

            if (profileMainResponse.favoriteBooks == null || profileMainResponse.favoriteBooks.isEmpty()) {
                fragment.fragment.fragmentProfileMyFavoritesTitle.visibility = View.GONE
            }

            // Empty wishlist: the empty label shows, and the list and the title's action container
            // hide. When ProfileIdModel.instance is set, the empty label and the whole title hide
            // as well.
            if (profileMainResponse.wishlist == null || profileMainResponse.wishlist.isEmpty()) {
                fragment.fragment.fragmentEmptyWishlist.visibility = View.VISIBLE
                fragment.fragment.fragmentMyWishListRecyclerView.visibility = View.GONE
                fragment.fragment.fragmentProfileMyWishListTitle.findViewById<LinearLayout>(ViewIds.action_container).visibility = View.GONE
                if (ProfileIdModel.instance != null) {
                    fragment.fragment.fragmentEmptyWishlist.visibility = View.GONE
                    fragment.fragment.fragmentProfileMyWishListTitle.visibility = View.GONE
                }
            } else {
                // A non-empty wishlist swaps those three views back. It does not touch the title's
                // own visibility, so a title hidden by an earlier response stays hidden.
                fragment.fragment.fragmentEmptyWishlist.visibility = View.GONE
                fragment.fragment.fragmentMyWishListRecyclerView.visibility = View.VISIBLE
                fragment.fragment.fragmentProfileMyWishListTitle.findViewById<LinearLayout>(ViewIds.action_container).visibility = View.VISIBLE
            }

            // Replaces the global PrivacyDataModel.instance with this user's six privacy fields.
            // Without a user, the previous instance is kept.
            if (profileMainResponse.user != null) {
                val privacyImage = profileMainResponse.user.privacyImage
                val privacyBook = profileMainResponse.user.privacyBook
                val privacyWishlist = profileMainResponse.user.privacyWishlist
                val privacyTrophies = profileMainResponse.user.privacyTrophies
                val privacyFriends = profileMainResponse.user.privacyFriends
                val privacyAll = profileMainResponse.user.privacyAll
                PrivacyDataModel.instance = PrivacyDataModel(privacyImage, privacyBook, privacyWishlist, privacyTrophies, privacyFriends, privacyAll)
            }

            val friendList = profileMainResponse.friends
            // Null or empty friend list: the title's action container hides. When
            // ProfileIdModel.instance is set, the add-friend button and the empty label hide too.
            if (friendList == null || friendList.isEmpty()) {

                fragment.fragment.fragmentFriendListTitle.findViewById<LinearLayout>(ViewIds.action_container).visibility = View.GONE
                if (ProfileIdModel.instance != null) {
                    fragment.fragment.fragmentUserProfileAddFriendButton.visibility = View.GONE
                    fragment.fragment.fragmentEmptyFriendListLabel.visibility = View.GONE
                }

            }

            // A non-empty friend list hides the add button and the empty label. It then gets a
            // fresh horizontal LinearLayoutManager and a new FriendListAdapter on every update.
            if (friendList != null && friendList.isNotEmpty()) {
                fragment.fragment.fragmentUserProfileAddFriendButton.visibility = View.GONE
                fragment.fragment.fragmentEmptyFriendListLabel.visibility = View.GONE
                fragment.fragment.fragmentFriendListRecyclerView.layoutManager = LinearLayoutManager(fragment.fragment.root.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.fragment.fragmentFriendListRecyclerView.adapter = FriendListAdapter(fragment.fragment.root.context, friendList)
            } else {
                // No friends: the list view hides. With ProfileIdModel.instance set, the title and
                // container hide. Otherwise the add button and empty label are shown.
                fragment.fragment.fragmentFriendListRecyclerView.visibility = View.GONE
                if (ProfileIdModel.instance != null) {
                    fragment.fragment.fragmentFriendListTitle.visibility = View.GONE
                    fragment.fragment.fragmentFriendListContainer.visibility = View.GONE
                } else {
                    fragment.fragment.fragmentUserProfileAddFriendButton.visibility = View.VISIBLE
                    fragment.fragment.fragmentEmptyFriendListLabel.visibility = View.VISIBLE
                }
            }

            // Second binding, made after all the visibility changes above.
            fragment.fragment.setViewModel(fragment.bindingData)

            // The cast throws if the activity is null or not a BaseActivity.
            if (fragment.notifyTrialAvailable) {
                (fragment.activity as BaseActivity).setTrialAvailableData(profileMainResponse.trialAvailable)
            }


        } else {
            // A null response hides every book section title but leaves the header, adapters,
            // wishlist and friend views unchanged.
            fragment.fragment.fragmentProfileResumeReadingTitle.visibility = View.GONE
            fragment.fragment.fragmentProfileMyBooksTitle.visibility = View.GONE
            fragment.fragment.fragmentProfileMyTrophiesTitle.visibility = View.GONE
            fragment.fragment.fragmentProfileMyFavoritesTitle.visibility = View.GONE
            fragment.fragment.fragmentProfileMyWishListTitle.visibility = View.GONE
            fragment.fragment.fragmentCompletedReadingTitle.visibility = View.GONE
        }
    }
}
