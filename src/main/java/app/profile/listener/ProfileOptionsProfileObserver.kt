/*
 * Opens the edit-profile screen each time a profile response is observed, passing the response as
 * the PROFILE_DATA_EXTRA extra.
 */
package app.profile.listener

import android.content.Intent
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity

class ProfileOptionsProfileObserver<T>(val activity: ProfileOptionsActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A null response is still passed on, so the edit screen may receive the extra as null.
        val data: UserProfileMainResponseModel? = t as UserProfileMainResponseModel?
        val intent = Intent(activity.applicationContext, EditProfileActivity::class.java)
        intent.putExtra("PROFILE_DATA_EXTRA", data)
        activity.startActivity(intent)
    }
}
