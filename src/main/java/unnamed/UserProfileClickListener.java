/*
 * Routes clicks on the user profile fragment to a screen or dialog chosen by kind: friend list
 * with or without preloaded data, profile, profile options, status edit dialog, home tab, wishlist
 * or trophies. Intents and the dialog are built on the context of the fragment's root view, and
 * activities are started through the fragment. Several kinds depend on fragment state set
 * elsewhere: profileData, profileReady, profileBlocked, statusMsg and clickedTab. Any kind outside
 * 0 to 7 throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.EditProfileDialog;
import app.util.AppPreferences;

import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.trophies.MyTropiesListActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UserProfileClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 does nothing until profileData is set; then the view model's current
                // friend list data is passed as a Parcelable under FRIEND_LIST_TOKEN.
                if (((UserProfileFragment) this.target).profileData != null) {
                    Context context = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    Intent intent = new Intent(context, FriendListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("FRIEND_LIST_TOKEN", ((UserProfileFragment) this.target).getViewModel().getFriendListData().getValue());
                    intent.putExtras(bundle);
                    ((UserProfileFragment) this.target).startActivity(intent);
                    return;
                }
                return;
            case 1:
                // Kind 1 opens the same friend list activity, but with no extras and no
                // profileData check.
                Context friendListContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                ((UserProfileFragment) this.target).startActivity(new Intent(friendListContext, FriendListActivity.class));
                return;
            case 2:
                // The shared ProfileIdModel instance is reset before the checks, even when the
                // profile screen is not opened.
                ProfileIdModel.Companion.resetInstance();
                // The profile opens only when it is ready and not blocked; a profile that is ready
                // but blocked leaves the click with only the reset above.
                if (((UserProfileFragment) this.target).getProfileReady() && !((UserProfileFragment) this.target).getProfileBlocked()) {
                    Context profileContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    ((UserProfileFragment) this.target).startActivity(new Intent(profileContext, ProfileActivity.class));
                    return;
                }
                return;
            case 3:
                // The analytics event needs a context; when the fragment has none the event is
                // skipped, but the options screen is still started.
                if (((UserProfileFragment) this.target).getContext() != null) {
                    Context analyticsContext = ((UserProfileFragment) this.target).getContext();
                    if (analyticsContext != null) {
                        FirebaseAnalytics.getInstance(analyticsContext).logEvent("TAP_POCETNA_POSTAVKE", null);
                    } else {
                        throw null;
                    }
                }
                Context optionsContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                Intent optionsIntent = new Intent(optionsContext, ProfileOptionsActivity.class);
                UserProfileMainResponseModel userProfileMainResponseModel = ((UserProfileFragment) this.target).profileData;
                // PROFILE_DATA_EXTRA is added only when profile data exists, while the boolean
                // extra below is set in every case.
                if (userProfileMainResponseModel != null) {
                    optionsIntent.putExtra("PROFILE_DATA_EXTRA", userProfileMainResponseModel);
                }
                optionsIntent.putExtra("INTENT_IS_FROM_USER_PROFILE_FRAGMENT_EXTRA", true);
                ((UserProfileFragment) this.target).startActivity(optionsIntent);
                return;
            case 4:
                // With no status message the dialog opens with an empty string, so
                // EditProfileDialog is never given null text.
                if (((UserProfileFragment) this.target).statusMsg != null) {
                    Context dialogContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    String str = ((UserProfileFragment) this.target).statusMsg;
                    if (str != null) {
                        new EditProfileDialog(dialogContext, str).show();
                        return;
                    } else {
                        throw null;
                    }
                } else {
                    Context dialogContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    new EditProfileDialog(dialogContext, "").show();
                    return;
                }
            case 5:
                Context homeContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                Intent homeIntent = new Intent(homeContext, HomeActivity.class);
                homeIntent.setFlags(603979776);
                // The clicked tab index is stored both in the intent under CLICKED_TAB and in
                // AppPreferences before the home activity starts.
                homeIntent.putExtra("CLICKED_TAB", ((UserProfileFragment) this.target).clickedTab);
                AppPreferences.setSelectedTabbarIndex(((UserProfileFragment) this.target).clickedTab);
                ((UserProfileFragment) this.target).startActivity(homeIntent);
                return;
            case 6:
                Context wishlistContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                ((UserProfileFragment) this.target).startActivity(new Intent(wishlistContext, WishlistActivity.class));
                return;
            case 7:
                Context trophiesContext = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                ((UserProfileFragment) this.target).startActivity(new Intent(trophiesContext, MyTropiesListActivity.class));
                return;
            default:
                throw null;
        }
    }
}
