/*
 * Observes two Boolean LiveData values for the edit profile screen, chosen by the action number.
 * Action 0 shows a success toast only when the update result is true. Action 1 shows the progress
 * layout while loading and hides it otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity;
import app.binding.ViewIds;

public final class EditProfileObserver implements androidx.lifecycle.Observer<Object> {
    public final int action;
    public final Object target;

    public EditProfileObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        RelativeLayout progressLayout;
        switch (this.action) {
            case 0:
                Boolean updated = (Boolean) it;
                // Throws NullPointerException naming "it" if a null value is emitted, before any
                // unboxing.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updated, "it");
                if ((updated)) {
                    // A false result is ignored: no error message comes from this observer.
                    Toast.makeText((rs.laguna.edenbooks.ui.view.profile.EditProfileActivity) this.target, ((rs.laguna.edenbooks.ui.view.profile.EditProfileActivity) this.target).getString(R.string.profile_updated_successfully), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Boolean loading = (Boolean) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "it");
                if ((loading)) {
                    progressLayout = (RelativeLayout) ((rs.laguna.edenbooks.ui.view.profile.EditProfileActivity) this.target).findViewById(ViewIds.edit_profile_progressbar_layout);
                    // Fails fast if the layout id is not found in the current content view.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressLayout, "edit_profile_progressbar_layout");
                    progressLayout.setVisibility(View.VISIBLE);
                } else {
                    progressLayout = (RelativeLayout) ((rs.laguna.edenbooks.ui.view.profile.EditProfileActivity) this.target).findViewById(ViewIds.edit_profile_progressbar_layout);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressLayout, "edit_profile_progressbar_layout");
                    progressLayout.setVisibility(View.GONE);
                }
                break;
            default:
                // Any action other than 0 or 1 throws NullPointerException.
                throw null;
        }

    }
}
