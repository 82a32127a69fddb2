/*
 * Handles the private profile switch. Every change logs an analytics event, then sends the new
 * value (1 for checked, 0 for unchecked) to the view model and to the shared privacy data
 * instance.
 */
package m.a.a.a.e.privacy

import android.widget.CompoundButton
import com.google.firebase.analytics.FirebaseAnalytics
import rs.laguna.edenbooks.model.network_models.PrivacyDataModel
import rs.laguna.edenbooks.ui.view.privacy.PrivacyActivity

class PrivacyCheckedChangeListener(private val activity: PrivacyActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        mFirebaseAnalytics.logEvent("TAP_PRIVATNOST_PRIVATNI_PROFIL", null)

        if (isChecked) {
            activity.viewModel.updatePrivacyAll(1)
            PrivacyDataModel.getInstance()?.privacyAll = 1
            // Only turning the switch on also passes 1 to the activity's updatePrivacySettings.
            // Turning it off stops after the two updates.
            activity.updatePrivacySettings(1)

        } else {
            activity.viewModel.updatePrivacyAll(0)
            PrivacyDataModel.getInstance()?.privacyAll = 0
        }
    }
}
