/*
 * Opens a bottom sheet with friend options for the profile shown in UserProfileFragment. It fills
 * the sheet with the user's picture and name, labels the action according to isFriend, and on a
 * tap sends a delete-friend or add-friend request through the view model's repository. The dialog
 * is stored on the fragment so that the action handler can dismiss it.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.network.api.ApiServiceFactory
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.FriendRequestDeleteCallback
import app.viewmodel.SendFriendRequestCallback2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendRequestModel
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment

class UserProfileClickListener(
    private val fragment: UserProfileFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new dialog is built on every click and replaces the one held by the fragment.
        fragment.bottomSheetDialog = BottomSheetDialog(fragment.fragment.root.context, R.style.CustomBottomSheetDialogTheme)
        val view = fragment.layoutInflater.inflate(R.layout.friend_options_layout, null)
        fragment.bottomSheetDialog.setContentView(view)
        fragment.bottomSheetDialog.show()
        val userImage = view.findViewById<CircleImageView>(R.id.user_image)
        val userName = view.findViewById<TextView>(R.id.user_name)
        val userOptions = view.findViewById<TextView>(R.id.user_options)
        // A null or empty image path uses the default picture. Otherwise the path is appended to
        // the media URL built by UrlHelper.
        if (fragment.profileResponse.user.profileImage.isNullOrEmpty()) {
            Glide.with(fragment)
                .load(R.mipmap.img_profile_default_f)
                .apply(RequestOptions.circleCropTransform())
                .into(userImage)
        } else {
            // The memory cache is skipped while the disk cache is kept, so each opening decodes
            // the image from disk instead of reusing a bitmap in memory. CircleImageTarget shows
            // the result, or the default picture if loading fails.
            Glide.with(view.context)
                .asDrawable()
                .load(app.util.UrlHelper.mediaUrl("https://app.bookstore.example/") + fragment.profileResponse.user.profileImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .apply(RequestOptions.circleCropTransform())
                .into(CircleImageTarget(view.context, userImage))
        }
        // The full name is shown only when both parts are non-empty. For example, a first name
        // with an empty last name shows the username.
        if (fragment.profileResponse.user.firstName.isNotEmpty() && fragment.profileResponse.user.lastName.isNotEmpty()) {
            userName.text = fragment.profileResponse.user.firstName + " " + fragment.profileResponse.user.lastName
        } else {
            userName.text = fragment.profileResponse.user.username
        }
        if (fragment.isFriend) {
            userOptions.text = fragment.resources.getText(R.string.remove_friend)
        } else {
            userOptions.text = fragment.resources.getText(R.string.add_friend)
        }
        userOptions.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // isFriend is read again at tap time, so it decides which request is sent even if
                // it changed after the label was set.
                if (fragment.isFriend) {
                    val repository = fragment.viewModel.repository
                    val userId = fragment.friendProfileIdToken
                    // When offline, only a toast is shown and no request is made; the sheet is
                    // still dismissed below.
                    if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                        Toast.makeText(
                            repository.application,
                            AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The loading flag is set before the request is queued, and
                        // FriendRequestDeleteCallback receives the same repository.
                        repository.loading.value = true
                        ApiServiceFactory.createApiService(null)
                            .deleteFriend(AppPreferences.getBearerAuthToken(), userId)
                            .enqueue(FriendRequestDeleteCallback(repository))
                    }
                    fragment.bottomSheetDialog.dismiss()
                } else {
                    val repository = fragment.viewModel.repository
                    val userId = fragment.friendProfileIdToken
                    if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                        Toast.makeText(
                            repository.application,
                            AppContextHolder.context?.getString(R.string.error_no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        repository.loading.value = true
                        // The add request wraps the same friendProfileIdToken in a
                        // FriendRequestModel body, while the delete call passes it directly.
                        ApiServiceFactory.createApiService(null)
                            .addFriend(AppPreferences.getBearerAuthToken(), FriendRequestModel(userId))
                            .enqueue(SendFriendRequestCallback2(repository))
                    }
                    fragment.bottomSheetDialog.dismiss()
                }
            }

        })
    }
}
