/*
 * Observes three LiveData values for a profile screen, chosen by the action number and acting on
 * the held ProfileActivity. Action 0 confirms a sent friend request with a toast. Action 1 reloads
 * the profile whose id is in the shared ProfileIdModel instance and marks the user as not a
 * friend. Action 2 shows a download dialog.
 */
package unnamed;

import android.widget.Toast;

import app.download.DownloadDialogHost;
import rs.laguna.edenbooks.viewmodel.profile.ProfileActivityViewmodel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;

public final class ProfileObserver implements androidx.lifecycle.Observer<Object> {
    public final int action;
    public final Object target;

    public ProfileObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0: {
                // The value is cast but not read, so the toast appears whenever anything is
                // emitted, true or false.
                Boolean it = (Boolean) value;
                androidx.appcompat.app.AppCompatActivity activity = (ProfileActivity) this.target;
                Toast.makeText(activity, activity.getResources().getString(R.string.success_sent_friend_request), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                Boolean it = (Boolean) value;
                ProfileActivityViewmodel viewModel = ((ProfileActivity) this.target).getProfileViewModel();
                // The id comes from the shared ProfileIdModel instance; if the instance or its id
                // is null, throw null raises NullPointerException and nothing is reloaded.
                ProfileIdModel instance = ProfileIdModel.Companion.getInstance();
                Integer profileId;
                if (instance != null) {
                    profileId = instance.getProfileId();
                } else {
                    profileId = null;
                }
                if (profileId == null) {
                    throw null;
                }
                viewModel.loadProfile(profileId.intValue());
                ((ProfileActivity) this.target).isFriend = false;
                break;
            }
            case 2: {
                final Boolean it = (Boolean) value;
                ProfileActivity activity = (ProfileActivity) this.target;
                (new DownloadDialogHost()).show(activity, activity);
                break;
            }
            default:
                // Any action other than 0, 1 or 2 throws NullPointerException.
                throw null;
        }

    }
}
