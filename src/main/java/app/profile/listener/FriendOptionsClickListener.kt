/*
 * Opens a bottom sheet for the viewed profile with its picture, display name and one action that
 * removes or adds the friend, depending on the activity's isFriend flag. The dialog is stored on
 * the activity so the action's click handler can dismiss it later. Removing goes through a network
 * check and an enqueued delete request; adding is handed to the friends view model.
 */
package app.profile.listener

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.util2.UiHelpers
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.DeleteFriendRequestCallback2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

class FriendOptionsClickListener(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
        activity.bottomSheetDialog = bottomSheetDialog
        val bottomSheetView = activity.layoutInflater.inflate(R.layout.friend_options_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()

        val userImage: de.hdodenhof.circleimageview.CircleImageView =
            bottomSheetView.findViewById(R.id.user_image)
        val userName: TextView = bottomSheetView.findViewById(R.id.user_name)
        val userOptions: TextView = bottomSheetView.findViewById(R.id.user_options)

        val user = activity.profileResponse.user

        // A null or empty picture path shows the default image; otherwise the path is appended to
        // the media base URL.
        if (user.profileImage.isNullOrEmpty()) {
            Glide.with(activity)
                .load(R.mipmap.img_profile_default_f)
                .apply(RequestOptions.circleCropTransform())
                .into(userImage)
        } else {
            val context = bottomSheetView.context
            val profileImageUrl =
                StringBuilder(app.util.UrlHelper.mediaUrl("https://app.reader.example/")).append(user.profileImage)
                    .toString()
            // Both caches are skipped so a changed picture is fetched again; CircleImageTarget
            // draws the result or falls back to the default image.
            Glide.with(context).load(profileImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions.circleCropTransform())
                .into(CircleImageTarget(context, userImage))
        }
        //Set user name
        if (!(user.firstName.isNotEmpty() && user.lastName.isNotEmpty())) {
            // The full name is used only when both parts are non-empty; e.g. a first name with an
            // empty last name falls back to the username.
            userName.text = user.username
        } else {
            val userFullName = "${user.firstName} ${user.lastName}"
            userName.text = userFullName
        }
        //Set options text
        if (activity.isFriend) {
            userOptions.text = activity.resources.getText(R.string.remove_friend)
        } else {
            userOptions.text = activity.resources.getText(R.string.add_friend)
        }
        //Set options click listener
        userOptions.setOnClickListener {
            // isFriend is read again at tap time, not taken from the label chosen when the sheet
            // opened.
            if (activity.isFriend) {
                // Remove the friend, or tell the user that there is no connection
                val friendsViewModel = activity.friendsViewModel
                val profileId = activity.profileId
                val repository = friendsViewModel.repository
                // Offline, only a toast is shown and no request is sent.
                if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                    val application: Application = repository.application
                    val appContext: Context? = AppContextHolder.context
                    Toast.makeText(
                        application,
                        appContext?.getString(R.string.error_no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The delete request is enqueued asynchronously with the bearer token and
                    // profile id; its result goes to DeleteFriendRequestCallback2, not to this
                    // handler.
                    UiHelpers.createRequestWithFlag(true, repository.loading)
                        .deleteFriend(AppPreferences.getBearerAuthToken(), profileId)
                        .enqueue(DeleteFriendRequestCallback2(repository))
                }
                // The sheet is dismissed whether or not a request was sent.
                activity.bottomSheetDialog.dismiss()
            } else {
                activity.friendsViewModel.addFriend(activity.profileId)
                activity.bottomSheetDialog.dismiss()
            }
        }
    }
}
