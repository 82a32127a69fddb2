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

/**
 * Click handler for UserProfileFragment actions, kinds 0–7; any other kind throws a
 * NullPointerException.
 */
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
                // The friend list with its data opens only once profile data has loaded; kind 1
                // opens it with no extras.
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
                Context context2 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                ((UserProfileFragment) this.target).startActivity(new Intent(context2, FriendListActivity.class));
                return;
            case 2:
                // The shared profile id is reset before the checks, so it is cleared even when the
                // profile screen does not open.
                ProfileIdModel.Companion.resetInstance();
                if (((UserProfileFragment) this.target).getProfileReady() && !((UserProfileFragment) this.target).getProfileBlocked()) {
                    Context context3 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    ((UserProfileFragment) this.target).startActivity(new Intent(context3, ProfileActivity.class));
                    return;
                }
                return;
            case 3:
                // Analytics is logged only while the fragment has a context; the options screen
                // opens either way.
                if (((UserProfileFragment) this.target).getContext() != null) {
                    Context context4 = ((UserProfileFragment) this.target).getContext();
                    if (context4 != null) {
                        FirebaseAnalytics.getInstance(context4).logEvent("TAP_POCETNA_POSTAVKE", null);
                    } else {
                        throw null;
                    }
                }
                Context context5 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                Intent intent2 = new Intent(context5, ProfileOptionsActivity.class);
                UserProfileMainResponseModel userProfileMainResponseModel = ((UserProfileFragment) this.target).profileData;
                // Profile data is attached only when loaded; the origin flag is always set.
                if (userProfileMainResponseModel != null) {
                    intent2.putExtra("PROFILE_DATA_EXTRA", userProfileMainResponseModel);
                }
                intent2.putExtra("INTENT_IS_FROM_USER_PROFILE_FRAGMENT_EXTRA", true);
                ((UserProfileFragment) this.target).startActivity(intent2);
                return;
            case 4:
                // Without dialog text the edit dialog still opens, with an empty string.
                if (((UserProfileFragment) this.target).statusMsg != null) {
                    Context context6 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    String str = ((UserProfileFragment) this.target).statusMsg;
                    if (str != null) {
                        new EditProfileDialog(context6, str).show();
                        return;
                    } else {
                        throw null;
                    }
                } else {
                    Context context7 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                    new EditProfileDialog(context7, "").show();
                    return;
                }
            case 5:
                Context context8 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                Intent intent3 = new Intent(context8, HomeActivity.class);
                // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP (0x04000000 +
                // 0x20000000), so an existing HomeActivity is reused.
                intent3.setFlags(603979776);
                intent3.putExtra("CLICKED_TAB", ((UserProfileFragment) this.target).clickedTab);
                // The tab is stored in preferences as well as sent as an extra, so both agree on
                // the selection.
                AppPreferences.setSelectedTabbarIndex(((UserProfileFragment) this.target).clickedTab);
                ((UserProfileFragment) this.target).startActivity(intent3);
                return;
            case 6:
                Context context9 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                ((UserProfileFragment) this.target).startActivity(new Intent(context9, WishlistActivity.class));
                return;
            case 7:
                Context context10 = ((UserProfileFragment) this.target).getFragment().getRoot().getContext();
                ((UserProfileFragment) this.target).startActivity(new Intent(context10, MyTropiesListActivity.class));
                return;
            default:
                throw null;
        }
    }
}
