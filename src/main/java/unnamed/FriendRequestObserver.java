package unnamed;

import android.view.View;
import android.widget.Toast;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;

import app.client.main.viewmodel.profile.ProfileViewModel2;

/**
 * The branch is fixed at construction. 0 shows a toast for a sent friend request, 1 reloads the
 * profile, and any other value throws a NullPointerException. Neither branch reads t.
 */
public final class FriendRequestObserver<T> implements n2.q.t {
    public final int branch;
    public final Object fragment;

    public FriendRequestObserver(int branch, Object fragment) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void c(Object t) {
        switch (branch) {
            case 0:
                // The toast takes its context from the binding root, but its text from u().
                View root = UserProfileFragment.getBindingOf((UserProfileFragment)fragment).root;
                i2.w.d.i.a((Object) root, "fragment.root");
                Toast.makeText(root.getContext(), ((UserProfileFragment)fragment).u().getString(R.string.success_sent_friend_request), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ProfileViewModel2 viewModel = UserProfileFragment.getViewModelOf((UserProfileFragment)fragment);
                ProfileIdModel instance = ProfileIdModel.Companion.getInstance();
                Integer profileId;
                if (instance != null) {
                    profileId = instance.getProfileId();
                } else {
                    profileId = null;
                }
                // A missing ProfileIdModel instance and a missing id both end here in a
                // NullPointerException, leaving isReloading unchanged.
                if (profileId == null) {
                    i2.w.d.i.a();
                    throw null;
                }
                // isReloading is cleared only after loadProfile has been called.
                viewModel.loadProfile(profileId.intValue());
                ((UserProfileFragment)fragment).isReloading = false;
                break;
            default:
                throw null;
        }
    }
}
