/*
 * Drives the profile area through the app's own screens under Robolectric, beginning each job at
 * the home dashboard and making the same taps a user makes. Each test then checks both the views
 * and the replacement server's state. setUp resets the ProfileIdModel singleton, gets the server
 * and logs in a default account. Tests that call logIn again afterwards check that account's
 * server record, so the screens they open act for it. The helpers chain: ownProfile opens the home
 * screen and taps the header picture, settings goes on to the options screen, and editProfile goes
 * on to the edit form. next() turns each started intent into a live activity, Screens.waitFor
 * awaits asynchronous loads, and layOut gives lists a size so their rows get bound.
 */
package rs.laguna.edenbooks;

import static rs.laguna.edenbooks.Screens.logIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.databinding.DeviceItemBinding;
import app.databinding.FriendItemBinding;
import app.databinding.TrophyItemBinding3;
import app.util.UrlHelper;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.ui.view.change_password.ChangePasswordActivity;
import rs.laguna.edenbooks.ui.view.chat.ChatActivity;
import rs.laguna.edenbooks.model.network_models.CountryResponseModel;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;
import rs.laguna.edenbooks.ui.view.device_management.DeviceManagementActivity;
import rs.laguna.edenbooks.ui.view.favorite_categories_authors.SelectedFavoriteAuthorsGenresActivity;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.profile.AddFavAuthorsActivity;
import rs.laguna.edenbooks.ui.view.profile.AddFavGenresActivity;
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.trophies.MyTropiesListActivity;
import server.ReplacementServer;
import server.SocialRoutes;
import server.State;

/** The profile area's jobs, each from the home screen as the program reaches it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Replacement server from Screens; its state() is read to see what the app actually sent.
     */
    private ReplacementServer server;
    /**
     * Social part of the server state, queried for pending friend requests and for favourite
     * genres and authors.
     */
    private SocialRoutes social;
    /**
     * Server record of the default account, profile60; the password test reads it to show nothing
     * was changed.
     */
    private State.User vesna;

    @Before
    public void setUp() throws Exception {
        // Cleared before each test so a ProfileIdModel instance left by an earlier test is not
        // reused by this one's screens.
        ProfileIdModel.Companion.resetInstance();
        server = Screens.server();
        social = server.state().social;
        // Default account; a test that logs in another account later takes over from here.
        vesna = logIn("profile60@example.com");
    }

    @After
    public void tearDown() {
        // Reset again so the next test class also starts without a leftover instance.
        ProfileIdModel.Companion.resetInstance();
    }

    /**
     * Takes the intent that from started and checks it targets type. It then builds that activity
     * from the same intent and runs it to resumed, so extras such as ids reach it.
     * getNextStartedActivity removes the intent it returns, so a second call for the same start
     * fails the null check.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measures and lays out the whole window at 1080 by 4000 pixels so RecyclerViews create and
     * bind view holders for their visible positions. The tall height keeps more rows on screen at
     * once. Idling the main looper afterwards runs work posted during layout.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id belongs to another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home screen's dashboard, whose header picture opens one's own profile. */
    private ProfileActivity ownProfile() throws Exception {
        // CLICKED_TAB 0 opens the dashboard tab, where the header picture lives.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, 0)).setup().get();
        // The picture view is present only once the dashboard has loaded, so the click waits for
        // it.
        Screens.waitFor(() -> home.findViewById(R.id.dashboard_profile_image) != null);
        home.findViewById(R.id.dashboard_profile_image).performClick();
        ProfileActivity profile = next(home, ProfileActivity.class);
        // profileResponse is filled when the profile data arrives; callers read counts and lists
        // from it.
        Screens.waitFor(() -> profile.profileResponse != null);
        return profile;
    }

    /** Taps the friend with this id in a profile's friend strip; the profile of that friend opens. */
    private ProfileActivity openFriend(ProfileActivity profile, int id) throws Exception {
        // Searches the friend strip row by row for the friend whose bound model has the given id,
        // then opens that profile.
        RecyclerView strip = profile.findViewById(R.id.friend_list__recyclerView);
        FriendItemBinding row = null;
        // Stops at the first match. findViewHolderForAdapterPosition returns null for positions
        // that are not laid out, so each position is scrolled to and laid out before its holder is
        // read.
        for (int i = 0; row == null && i < strip.getAdapter().getItemCount(); i++) {
            strip.scrollToPosition(i);
            layOut(profile);
            FriendItemBinding r = DataBindingUtil.getBinding(strip.findViewHolderForAdapterPosition(i).itemView);
            if (r.mFriend.getId() == id) row = r;
        }
        // Fails with the id named if no row in the strip holds it.
        assertNotNull("no friend " + id, row);
        row.friendItemRoot.performClick();
        ProfileActivity other = next(profile, ProfileActivity.class);
        Screens.waitFor(() -> other.profileResponse != null);
        return other;
    }

    /**
     * Own profile, then the wheel icon, which opens the options screen.
     */
    private ProfileOptionsActivity settings() throws Exception {
        ProfileActivity profile = ownProfile();
        profile.findViewById(R.id.wheel_icon).performClick();
        return next(profile, ProfileOptionsActivity.class);
    }

    private EditProfileActivity editProfile() throws Exception {
        ProfileOptionsActivity options = settings();
        options.findViewById(R.id.edit_profile).performClick();
        // The edit screen is started after an asynchronous step. Peeking waits without removing
        // the intent, and next() then consumes it.
        Screens.waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);
        EditProfileActivity edit = next(options, EditProfileActivity.class);
        // The country spinner gets its adapter only once the country list arrives; the tests pick
        // a country from it afterwards.
        Screens.waitFor(() -> ((Spinner) edit.findViewById(R.id.spinner_country)).getAdapter() != null);
        return edit;
    }

    @Test
    public void ownProfileShowsPictureNameStatsStatusListsAndTrophiesAndOpensTheSettings() throws Exception {
        // Expected values are the profile60 fixture on the replacement server: two books, one
        // read, three hours, one friend and three trophies.
        ProfileActivity profile = ownProfile();
        assertEquals("Vesna Ilic", text(profile, R.id.fullname));
        assertEquals("vesna", text(profile, R.id.username));
        assertEquals("2", text(profile, R.id.books_number));
        assertEquals("1", text(profile, R.id.read_number));
        assertEquals("3", text(profile, R.id.hours_of_reading_number));
        assertEquals("Volim krimi romane", text(profile, R.id.status_message));
        assertNotNull(((android.widget.ImageView) profile.findViewById(R.id.profile_pic)).getDrawable());
        assertEquals(1, profile.resumeReadingAdapter.getItemCount());
        assertEquals(1, profile.completedReadingAdapter.getItemCount());
        assertEquals(2, profile.myBooksAdapter.getItemCount());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_my_trophies_title).getVisibility());
        assertEquals(3, profile.trophies.size());
        assertEquals(1, SocialTest.rows(profile, FriendItemBinding.class).size());

        // The settings wheel is checked here only by next(), which asserts that the options screen
        // was started.
        profile.findViewById(R.id.wheel_icon).performClick();
        next(profile, ProfileOptionsActivity.class);
    }

    @Test
    public void anotherUsersProfileShowsThemButNotTheirOnlyMeSection() throws Exception {
        // Goran is user 61, reached through the default user's friend strip.
        ProfileActivity goran = openFriend(ownProfile(), 61);
        assertEquals("Goran Savic", text(goran, R.id.fullname));
        // The options row shows on another user's profile, but the status edit icon does not.
        assertEquals(View.VISIBLE, goran.findViewById(R.id.profile_options_container).getVisibility());
        assertEquals(View.GONE, goran.findViewById(R.id.edit_icon).getVisibility());
        // Goran shows his trophies to no one: the section stays hidden from Vesna
        assertEquals(View.GONE, goran.findViewById(R.id.profile_my_trophies_title).getVisibility());
        // The server sends no trophies for this viewer, so the hidden section matches the data and
        // not just the layout.
        assertTrue(goran.profileResponse.getTrophies().isEmpty());
    }

    @Test
    public void aFriendRequestAndAChatReachAnotherUser() throws Exception {
        // Dragana is a friend of Vesna's friend Goran
        ProfileActivity dragana = openFriend(openFriend(ownProfile(), 61), 63);
        assertEquals("Dragana Peric", text(dragana, R.id.fullname));
        // The request button becomes visible only after the relation between the two users has
        // loaded.
        Screens.waitFor(() -> dragana.findViewById(R.id.send_friend_request_button).getVisibility() == View.VISIBLE);
        dragana.findViewById(R.id.send_friend_request_button).performClick();
        // Waits until the server holds a request from user 60 to user 63.
        Screens.waitFor(() -> social.requestPending(60, 63));

        dragana.findViewById(R.id.send_message_button).performClick();
        // The chat screen is started asynchronously; peek waits, then getNextStartedActivity takes
        // the intent.
        Screens.waitFor(() -> shadowOf(dragana).peekNextStartedActivity() != null);
        Intent chat = shadowOf(dragana).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A positive token extra shows that the chat details were handed to the chat screen; 0 is
        // the default when the extra is missing.
        assertTrue(chat.getIntExtra("CHAT_DETAILS_MODEL_TOKEN", 0) > 0);
    }

    @Test
    public void aStatusMessageIsTypedCountedAndSaved() throws Exception {
        // profile64's stored status is 18 characters long, which is what the counter shows first.
        State.User jovan = logIn("profile64@example.com");
        ProfileActivity profile = ownProfile();
        profile.findViewById(R.id.edit_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The counter reads current length over the 120 limit and follows the text: typing the
        // 13-character "Citam Andrica" turns 18/120 into 13/120.
        assertEquals("18/120", text(dialog, R.id.chars_left));
        ((EditText) dialog.findViewById(R.id.message_input)).setText("Citam Andrica");
        assertEquals("13/120", text(dialog, R.id.chars_left));
        dialog.findViewById(R.id.save_button).performClick();
        // The save is asynchronous; this waits for the server record to hold the new status.
        Screens.waitFor(() -> "Citam Andrica".equals(jovan.statusMessage));
        assertEquals("Citam Andrica", text(profile, R.id.status_message));
    }

    /**
     * Same text lookup for views inside a dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theEditedProfileIsSavedWithoutAnEmptyPicture() throws Exception {
        // profile65 starts with the first name "Nada", as the form's first check confirms.
        State.User nada = logIn("profile65@example.com");
        EditProfileActivity edit = editProfile();
        assertEquals("Nada", ((EditText) edit.findViewById(R.id.name_input)).getText().toString());
        ((EditText) edit.findViewById(R.id.name_input)).setText("Nada Marija");
        ((EditText) edit.findViewById(R.id.address_input)).setText("Kralja Petra 3");
        ((EditText) edit.findViewById(R.id.city_input)).setText("Cacak");
        Spinner countries = edit.findViewById(R.id.spinner_country);
        // -1 marks "not found"; the loop keeps the last index whose country name matches.
        int montenegro = -1;
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            if ("Crna Gora".equals(((CountryResponseModel) countries.getAdapter().getItem(i)).getName())) montenegro = i;
        }
        // Requires a match at a position after 0, so the selection is a real move away from the
        // first entry.
        assertTrue(montenegro > 0);
        countries.setSelection(montenegro);
        // A Spinner hands a new selection to its listener during layout, so laying out here lets
        // the form register the country.
        layOut(edit);
        ((RadioGroup) edit.findViewById(R.id.radio_group)).check(R.id.male_radio);

        edit.findViewById(R.id.edit_profile_save_button).performClick();
        // The progress overlay is shown as soon as save is tapped, before the server answers.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_profile_progressbar_layout).getVisibility());
        Screens.waitFor(() -> "Cacak".equals(nada.city));
        assertEquals("Nada Marija", nada.firstName);
        assertEquals("Kralja Petra 3", nada.address);
        assertEquals("Crna Gora", nada.country);
        // Checking the male radio button is stored on the server as gender 2.
        assertEquals(2, nada.gender);
        // No picture was picked, so the saved profile carries no image at all.
        assertNull(nada.profileImage);
        // The overlay goes away again once the save has been answered.
        Screens.waitFor(() -> edit.findViewById(R.id.edit_profile_progressbar_layout).getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoding the picked picture needs the real image decoder
    public void aPicturePickedFromTheGalleryIsSentEncoded() throws Exception {
        // profile63 is the account whose upload path is checked below.
        State.User dragana = logIn("profile63@example.com");
        EditProfileActivity edit = editProfile();
        // The storage read permission is granted so that choosing the gallery starts the picker
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.select_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choice_find_photo).performClick();
        // Runs the work posted by the choice so the pick intent is started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result, so the intent comes from the for-result list.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 40 by 30 JPEG in the app's cache directory stands in for the gallery's picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Delivers the file Uri to the edit screen's result handler, which reads the picture and
        // stores it as Base64 in base64Image.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(edit.base64Image != null && !edit.base64Image.isEmpty());

        edit.findViewById(R.id.edit_profile_save_button).performClick();
        Screens.waitFor(() -> dragana.profileImage != null);
        // The server files the upload under the user's own folder, uploads/users/63/.
        assertTrue(dragana.profileImage.startsWith("uploads/users/63/"));
        // the image host serves the picture under that path, where the app loads it from
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
            .url(UrlHelper.mediaUrl("https://app.reader.example/") + dragana.profileImage).build()).execute();
        // The MIME decoder accepts line breaks inside the Base64 text. The served bytes must equal
        // the decoded upload exactly.
        assertArrayEquals(java.util.Base64.getMimeDecoder().decode(edit.base64Image), served.body().bytes());
    }

    @Test
    public void newPasswordsThatDoNotMatchAreNotSent() throws Exception {
        // Acts as the default account, profile60.
        ProfileOptionsActivity options = settings();
        options.findViewById(R.id.change_password).performClick();
        ChangePasswordActivity activity = next(options, ChangePasswordActivity.class);
        type(activity, R.id.old_password_input, "profile-secret-60");
        type(activity, R.id.new_password_input, "vesna-new-secret");
        // The repeated password differs from the new one, which must stop the request.
        type(activity, R.id.repeat_new_password_input, "vesna-other-secret");
        activity.findViewById(R.id.save_new_password_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each password field is an included layout, so the TextInputLayout is looked up inside
        // the field's own view.
        TextInputLayout repeat = activity.findViewById(R.id.repeat_new_password_input).findViewById(R.id.change_pass_input_layout_name);
        // The mismatch shows as the error on the repeat field, using the app's own string.
        assertEquals(activity.getString(R.string.password_not_matching), String.valueOf(repeat.getError()));
        // Waits 300 ms in real time and idles again so that any request already under way would
        // have reached the server before the password is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored password is still the old one, so no change was sent.
        assertEquals("profile-secret-60", vesna.password);
    }

    /**
     * Types into the inner input of one of the included password fields.
     */
    private static void type(ChangePasswordActivity activity, int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.change_pass_input_name)).setText(text);
    }

    /**
     * Logs in the given account, then opens favourites from the settings screen.
     */
    private SelectedFavoriteAuthorsGenresActivity favourites(String email) throws Exception {
        logIn(email);
        ProfileOptionsActivity options = settings();
        options.findViewById(R.id.favorites).performClick();
        return next(options, SelectedFavoriteAuthorsGenresActivity.class);
    }

    @Test
    public void favouritesAreListedAndAGenreIsRemoved() throws Exception {
        // profile61 has one favourite genre and one favourite author.
        SelectedFavoriteAuthorsGenresActivity favourites = favourites("profile61@example.com");
        Screens.waitFor(() -> favourites.favoriteGenresAdapter.getItemCount() == 1);
        Screens.waitFor(() -> favourites.authorsAdapter.getItemCount() == 1);
        layOut(favourites);
        RecyclerView genres = favourites.findViewById(R.id.favorite_genres_recyclerview);
        // The holder exists only because layOut has just bound position 0.
        View row = genres.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Roman", text(row, R.id.genre));
        row.findViewById(R.id.delete_button).performClick();
        // Passing true to favorites reads the genre list and false the author list; the deleted
        // genre must be gone from 61's genres.
        Screens.waitFor(() -> social.favorites(61, true).isEmpty());
        Screens.waitFor(() -> favourites.favoriteGenresAdapter.getItemCount() == 0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aGenreAndASearchedAuthorAreAddedToTheFavourites() throws Exception {
        SelectedFavoriteAuthorsGenresActivity favourites = favourites("profile64@example.com");
        // Each section title is an include whose action_container starts the matching add screen.
        favourites.findViewById(R.id.fav_genres_title).findViewById(R.id.action_container).performClick();
        AddFavGenresActivity genres = next(favourites, AddFavGenresActivity.class);
        Screens.waitFor(() -> genres.genreAdapter.getItemCount() > 0);
        layOut(genres);
        RecyclerView list = genres.findViewById(R.id.categories_recyclerview);
        // Each row is itself a TextView. Every row reading "Fantastika" is tapped to select it.
        for (int i = 0; i < genres.genreAdapter.getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("Fantastika".contentEquals(((TextView) row).getText())) row.performClick();
        }
        genres.findViewById(R.id.save_button).performClick();
        // Genre id 2 appears in 64's favourite genres once the save is accepted.
        Screens.waitFor(() -> social.favorites(64, true).contains(2));
        // The add screen closes itself after a successful save.
        Screens.waitFor(genres::isFinishing);

        favourites.findViewById(R.id.add_fav_authors_title).findViewById(R.id.action_container).performClick();
        AddFavAuthorsActivity authors = next(favourites, AddFavAuthorsActivity.class);
        SearchBarListComponent search = authors.findViewById(R.id.search_bar_view);
        search.getSearchEditText().setText("Petar");
        // Moves the main looper's clock 400 ms forward so search work posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Screens.waitFor(() -> authors.getSearchResultAdapter().getItemCount() == 1);
        layOut(authors);
        // Tapping the only result adds it to the chosen authors, which the next line counts.
        search.getSearchList().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, authors.getChosenAuthors().size());
        authors.findViewById(R.id.save_button).performClick();
        // Author id 2 appears in 64's favourite authors.
        Screens.waitFor(() -> social.favorites(64, false).contains(2));
        Screens.waitFor(authors::isFinishing);
    }

    @Test
    public void trophiesShowTheirLevelAndProgress() throws Exception {
        ProfileActivity profile = ownProfile();
        // Laid out so the trophy title and its action container are in place before the tap.
        layOut(profile);
        profile.findViewById(R.id.profile_my_trophies_title).findViewById(R.id.action_container).performClick();
        MyTropiesListActivity trophies = next(profile, MyTropiesListActivity.class);
        // Rows appear once the trophy list has loaded and been bound.
        Screens.waitFor(() -> !SocialTest.rows(trophies, TrophyItemBinding3.class).isEmpty());
        List<TrophyItemBinding3> rows = SocialTest.rows(trophies, TrophyItemBinding3.class);
        assertEquals(3, rows.size());
        // one book read: the reader's trophy is at its first level, a fifth of the way to the next
        TrophyItemBinding3 reader = rows.get(0);
        // The first row is the reader trophy, named in the app's language.
        assertEquals("Čitalac", reader.trophyNameText.getText().toString());
        assertTrue(reader.levelNameText.getText().toString().endsWith("Početnik"));
        assertEquals(20, reader.progressBar.getProgress());
    }

    @Test
    public void theTooManyDevicesNoticeLeadsToRenamingAndDeletingDevices() throws Exception {
        // profile62 has more devices than allowed, so the home screen shows a notice right away.
        logIn("profile62@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, 0)).setup().get();
        // Waits until the notice dialog is both created and showing.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
            && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The notice's positive button leads to device management.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceManagementActivity devices = next(home, DeviceManagementActivity.class);
        // At least six devices are listed for this account.
        Screens.waitFor(() -> SocialTest.rows(devices, DeviceItemBinding.class).size() >= 6);

        DeviceItemBinding first = SocialTest.rows(devices, DeviceItemBinding.class).get(0);
        // The device id is kept because rows can be rebound to other models after the list
        // changes.
        int renamed = first.device.getId();
        // Tapping a row opens a sheet with a rename field.
        first.rootLayout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.device_change_name_input)).setText("Tablet u dnevnoj");
        sheet.findViewById(R.id.save_button).performClick();
        // The null check comes first because deviceName returns null when no device has that id.
        Screens.waitFor(() -> deviceName(62, renamed) != null && deviceName(62, renamed).equals("Tablet u dnevnoj"));

        DeviceItemBinding second = SocialTest.rows(devices, DeviceItemBinding.class).get(1);
        int deleted = second.device.getId();
        // Tapping the item container asks for confirmation before deleting.
        second.itemContainer.performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null name here means the device id is no longer on the server.
        Screens.waitFor(() -> deviceName(62, deleted) == null);
    }

    /**
     * Looks up a device's name in the server state by user and device id. It returns null when
     * none matches, and also when the device's stored name is null.
     */
    private String deviceName(int userId, int deviceId) {
        for (State.Device d : server.state().devicesOf(userId)) if (d.id == deviceId) return d.name;
        return null;
    }

    /** Picks "take photo" in the picture choice, with a camera app on the device; returns what the screen started. */
    private static Intent takePhoto(EditProfileActivity edit) {
        // Registers a camera activity for ACTION_IMAGE_CAPTURE with the shadow package manager, so
        // a lookup for that intent on the device finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        edit.findViewById(R.id.select_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choice_take_photo).performClick();
        // Runs the work posted by the choice, which may include the permission check, before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(edit).getNextStartedActivityForResult().intent;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoding the taken picture needs the real image decoder
    public void aPhotoTakenWithTheCameraBecomesThePicture() throws Exception {
        EditProfileActivity edit = editProfile();
        // Both the camera and storage write permissions are granted, so neither stops the capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent capture = takePhoto(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera writes the picture into the entry that the host's media store filed for it
        try (java.io.OutputStream out = edit.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The capture result carries no data; the screen reads the picture from the EXTRA_OUTPUT
        // entry it chose.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        // A non-empty base64Image shows the photo was read back and encoded for upload.
        assertTrue(edit.base64Image != null && !edit.base64Image.isEmpty());
    }

    @Test
    public void theCameraOpensWithOnlyTheCameraPermission() throws Exception {
        EditProfileActivity edit = editProfile();
        // Android 10 and later never grant the old storage permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With only CAMERA granted, tapping take photo still starts the capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takePhoto(edit).getAction());
    }
}
