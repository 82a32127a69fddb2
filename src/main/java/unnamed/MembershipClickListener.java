/*
 * Handles two clicks on the membership screen, picked by clickId. The edit tap logs an analytics
 * event and, when the activity has a loaded userProfile, starts the selection screen for a result
 * with the profile and its trial flag as extras, using the activity's selectMembershipRequestCode;
 * without a profile it only shows an error toast. The activity is held as Object and cast to
 * MyMembershipActivity on every use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel;
import rs.laguna.edenbooks.ui.view.membership.MyMembershipActivity;
import rs.laguna.edenbooks.ui.view.membership.SelectMembershipActivity;

public final class MembershipClickListener implements View.OnClickListener {

    // Selects which action this listener performs: 0 opens membership selection, 1 closes the screen.
    public final int clickId;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {

            case 0:
                // The event is logged on every tap, before the profile check, so it is recorded
                // even when the selection screen does not open.
                FirebaseAnalytics.getInstance(((MyMembershipActivity)activity)).logEvent("TAP_CLANSTVO_IZMENA", null);
                if (((MyMembershipActivity)activity).userProfile != null) {

                    Intent intent = new Intent(((MyMembershipActivity)activity).getApplicationContext(), SelectMembershipActivity.class);
                    intent.putExtra("PROFILE_DATA_EXTRA", ((MyMembershipActivity)activity).userProfile);
                    UserProfileMainResponseModel userProfileMainResponseModel = ((MyMembershipActivity)activity).userProfile;
                    userProfileMainResponseModel.getTrialAvailable();
                    UserProfileMainResponseModel userProfileMainResponseModel2 = ((MyMembershipActivity)activity).userProfile;
                    // The trial flag comes from the same profile object whose presence was checked
                    // above.
                    intent.putExtra("IS_TRIAL_AVAILABLE_EXTRA", userProfileMainResponseModel2.getTrialAvailable());
                    ((MyMembershipActivity)activity).startActivityForResult(intent, ((MyMembershipActivity)activity).selectMembershipRequestCode);
                } else {
                    // With no profile loaded, only a short toast with the generic error title
                    // string is shown.
                    Toast.makeText((MyMembershipActivity)activity, ((MyMembershipActivity)activity).getString(R.string.common_alert_error_title), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                ((MyMembershipActivity)activity).finish();
                break;
            default:
                // Any clickId other than 0 or 1 throws a NullPointerException via throw null.
                throw null;
        }
    }

    public MembershipClickListener(int clickId, Object activity) {
        super();
        this.clickId = clickId;
        this.activity = activity;
    }

}
