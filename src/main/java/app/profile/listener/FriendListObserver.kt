/*
 * Observes the friend list and records on the activity whether the viewed profile is among the
 * friends, then shows either the friend-request button or the profile options container, never
 * both. A null response or null list changes nothing, keeping the previous flag and visibility.
 */
package app.profile.listener

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.binding.ViewIds
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

class FriendListObserver<T>(private val activity : ProfileActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val friendListResponseModel = t as FriendListResponseModel?
        val friends = friendListResponseModel?.friends
        if (friends != null) {
            val profileId = activity.profileId
            // Reset first so a true left by an earlier emission is cleared; e.g. profileId 7 with
            // friend ids [3, 7] ends true, with [3] ends false.
            activity.isFriend = false
            for (friend in friends) {
                if (friend.id == profileId) {
                    // isFriend is set to true here when the profile is in the list.
                    activity.isFriend = true
                }
            }
            if(!activity.isFriend){
                activity.findViewById<Button>(ViewIds.send_friend_request_button).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(ViewIds.profile_options_container).visibility = View.GONE
            }else{
                activity.findViewById<Button>(ViewIds.send_friend_request_button).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ViewIds.profile_options_container).visibility = View.VISIBLE
            }
        }
    }
}
