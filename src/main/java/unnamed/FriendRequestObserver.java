/*
 * Reacts to LiveData changes for UserProfileFragment; the branch fixed at construction picks the
 * reaction, and the changed value itself is ignored. Branch 0 shows a short toast with the
 * success_sent_friend_request string. Branch 1 reloads the profile through the fragment's view
 * model and then clears isReloading.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;

import rs.laguna.edenbooks.viewmodel.profile.UserProfileFragmentViewModel;

public final class FriendRequestObserver<T> implements Observer<Object> {
    public final int branch;
    public final Object fragment;

    public FriendRequestObserver(int branch, Object fragment) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (branch) {
            case 0:
                // The toast takes its context from the binding root and its text from the resources.
                View root = ((UserProfileFragment)fragment).getFragment().getRoot();
                // A null root throws here, before any toast is built.
                Intrinsics.checkNotNullExpressionValue(root, "fragment.root");
                Toast.makeText(root.getContext(), ((UserProfileFragment)fragment).getResources().getString(R.string.success_sent_friend_request), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // The profile id comes from the ProfileIdModel companion instance. A missing
                // instance and a null id both end in throwNpe, before loadProfile runs and before
                // isReloading is reset.
                UserProfileFragmentViewModel viewModel = ((UserProfileFragment)fragment).getViewModel();
                ProfileIdModel instance = ProfileIdModel.Companion.getInstance();
                Integer profileId;
                if (instance != null) {
                    profileId = instance.getProfileId();
                } else {
                    profileId = null;
                }
                if (profileId == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // isReloading is set back to false as soon as loadProfile returns.
                viewModel.loadProfile(profileId.intValue());
                ((UserProfileFragment)fragment).isReloading = false;
                break;
            default:
                // Any other branch value throws a NullPointerException.
                throw null;
        }
    }
}
