/*
 * Dispatches clicks on the profile screen to one of ten actions picked by clickId, reading state
 * held in the ProfileActivity it was built with. Most cases start another screen, taking intent
 * extras from the activity's fields such as profileResponse or bookStoreTabIndex. Case 7 resets
 * ProfileIdModel and closes the screen, case 3 calls addFriend on the friends view model, and case
 * 4 either goes back to the chat or starts a chat-creation request whose reply goes to
 * CreateChatCallback. The activity is stored as Object and cast on every use.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.EditProfileDialog;
import app.network.api.ApiServiceFactory;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.viewmodel.CreateChatCallback;
import app.viewmodel.UserProfileViewModel2;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.model.network_models.ChatCreateUser;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.trophies.MyTropiesListActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;
import rs.laguna.edenbooks.viewmodel.profile.ProfileActivityViewmodel;

public final class ProfileMenuClickListener implements View.OnClickListener {


    // Selects which profile screen action this listener performs.
    public final int clickId;
    /**
     * Cast to ProfileActivity in every case; any other type throws ClassCastException.
     */
    public final Object activity;

    public ProfileMenuClickListener(int clickId, Object activity) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 9:
                // A null statusMsg is replaced with an empty string, so the edit dialog always
                // receives non-null text.
                if(((ProfileActivity) activity).statusMsg != null) {
                    String statusMsg = ((ProfileActivity) activity).statusMsg;
                    new EditProfileDialog(((ProfileActivity) activity), statusMsg).show();
                } else{
                    new EditProfileDialog(((ProfileActivity) activity), "").show();

                }

                break;
            case 8: {
                // The analytics event is logged on every tap, before the intent is built.
                FirebaseAnalytics.getInstance(((ProfileActivity) activity)).logEvent("TAP_POCETNA_POSTAVKE", null);

                Context applicationContext = ((ProfileActivity) activity).getApplicationContext();
                Intent intent = new Intent(applicationContext, ProfileOptionsActivity.class);
                // Without a loaded profileResponse the options screen still opens, just without
                // the profile extra.
                if (((ProfileActivity) activity).profileResponse != null) {
                    intent.putExtra("PROFILE_DATA_EXTRA", ((ProfileActivity) activity).profileResponse);
                }

                ((ProfileActivity) activity).startActivity(intent);
                break;
            }
            case 7:
                // The shared profile id is reset before leaving, whichever branch follows.
                ProfileIdModel.Companion.resetInstance();
                // When isViewingOtherProfile is true and isForFriendProfile is false, a new
                // ProfileActivity is started before this one finishes; any other combination only
                // finishes.
                if (((ProfileActivity) activity).isViewingOtherProfile && !((ProfileActivity) activity).isForFriendProfile) {
                    Intent profileIntent = new Intent(((ProfileActivity) activity), ProfileActivity.class);
                    ((ProfileActivity) activity).startActivity(profileIntent);
                }

                ((ProfileActivity) activity).finish();
                break;
            // Opens the friend list without extras, unlike case 5, which passes the profile.
            case 6:
                ((ProfileActivity) activity).startActivity(new Intent(((ProfileActivity) activity).getApplicationContext(), FriendListActivity.class));
                break;
            case 5:
                if (((ProfileActivity) activity).profileResponse != null) {
                    Context applicationContext = ((ProfileActivity) activity).getApplicationContext();
                    Intent intent = new Intent(applicationContext, FriendListActivity.class);
                    Bundle bundle = new Bundle();
                    // putParcelable requires profileResponse's type to be Parcelable; nothing
                    // opens while it is null.
                    bundle.putParcelable("FRIEND_LIST_TOKEN", ((ProfileActivity) activity).profileResponse);
                    intent.putExtras(bundle);
                    ((ProfileActivity) activity).startActivity(intent);
                }
                break;
            case 4:
                // When opened from a chat with a friend, the tap just goes back instead of
                // creating another chat.
                if (((ProfileActivity) activity).isFromChatActivity && ((ProfileActivity) activity).isFriend) {
                    ((ProfileActivity) activity).onBackPressed();
                } else if (((ProfileActivity) activity).profileResponse != null) {

                    ProfileActivityViewmodel viewModel = ((ProfileActivity) activity).getProfileViewModel();

                    // Requires getUser() to be non-null; only profileResponse itself is checked
                    // above.
                    int userId = ((ProfileActivity) activity).profileResponse.getUser().getId();
                    ChatCreateUser userModel = new ChatCreateUser(userId);
                    UserProfileViewModel2 model = viewModel.userProfileViewModel;
                    // A missing userProfileViewModel ends the click with a NullPointerException
                    // from throw null.
                    if (model == null) {
                        throw null;
                    }
                    // With no network a toast is shown and no request is made; its text is null if
                    // AppContextHolder.context is unset.
                    if (!NetworkUtils.isNetworkAvailable(model.getApplication())) {
                        Application application = model.getApplication();
                        Context context = AppContextHolder.context;
                        Toast.makeText(application, (context != null ? context.getString(R.string.error_no_internet_connection) : null), Toast.LENGTH_SHORT).show();
                    } else {
                        // Loading is raised before the request is queued, and the reply is handled
                        // by a CreateChatCallback built on the same model.
                        model.getLoading().setValue(true);
                        ApiServiceFactory.createApiService(null).createChat(AppPreferences.getBearerAuthToken(), userModel).enqueue(new CreateChatCallback(model));
                    }
                }
                break;
            // Takes the id from profileId rather than profileResponse, so no null check on the
            // response applies here.
            case 3:
                ((ProfileActivity) activity).getFriendsViewModel().addFriend(((ProfileActivity) activity).profileId);
                break;
            case 2:
                Intent trophiesIntent = new Intent(((ProfileActivity) activity), MyTropiesListActivity.class);
                ((ProfileActivity) activity).startActivity(trophiesIntent);
                break;
            case 1:
                Intent wishlistIntent = new Intent(((ProfileActivity) activity), WishlistActivity.class);
                ((ProfileActivity) activity).startActivity(wishlistIntent);
                break;
            case 0: {
                Context applicationContext = ((ProfileActivity) activity).getApplicationContext();
                Intent intent = new Intent(applicationContext, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.setFlags(603979776);
                // The same bookStoreTabIndex is both sent as CLICKED_TAB and saved as the selected
                // tab index in preferences.
                intent.putExtra("CLICKED_TAB", ((ProfileActivity) activity).bookStoreTabIndex);
                AppPreferences.setSelectedTabbarIndex(((ProfileActivity) activity).bookStoreTabIndex);
                ((ProfileActivity) activity).startActivity(intent);
                ((ProfileActivity) activity).finish();
                break;
            }
            default:
                // Any clickId outside 0 to 9 throws a NullPointerException via throw null.
                throw null;
        }
    }
}
