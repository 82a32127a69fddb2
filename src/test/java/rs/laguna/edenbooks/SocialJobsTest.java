/*
 * Exercises the social features through the screens that hold them: friends and suggestions, the
 * activity feed, chat, sharing a book, notifications and their settings. Each test signs in a
 * seeded user, then builds a screen directly or follows the intent a click started. It finds list
 * rows by their data-binding type, taps them and polls the replacement server's SocialRoutes state
 * until the effect shows. rows lays the whole decor view out very tall, so every row gets a size,
 * and collects the visible bindings; row and gone poll over it, and tap refuses views with no
 * height. Some tests call ApiService directly to set up server state before opening a screen.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.databinding.ActivityItemBinding;
import app.databinding.ChatInboxItemBinding;
import app.databinding.ChatItemBindingBase;
import app.databinding.FriendItemBinding;
import app.databinding.FriendItemBinding2;
import app.databinding.FriendRequestItemBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.SuggestedFriendBinding;
import app.network.api.ApiServiceFactory;
import app.util.AppPreferences;
import app.network.api.ApiService;
import rs.laguna.edenbooks.model.NotificationSettingValueModel;
import rs.laguna.edenbooks.model.network_models.BookReviewRequestModel;
import rs.laguna.edenbooks.model.network_models.ChatCreateUser;
import rs.laguna.edenbooks.model.network_models.ReadPercentageRequestModel;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.model.network_models.NotificationModel;
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity;
import rs.laguna.edenbooks.ui.view.allnotifications.AllNotificationsActivity;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import rs.laguna.edenbooks.ui.view.chat.ChatActivity;
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.UserProfileBindingViewsKt;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;
import rs.laguna.edenbooks.ui.view.notification_center.NotificationCenterActivity;
import rs.laguna.edenbooks.ui.view.notification_details.NotificationDetailsActivity;
import rs.laguna.edenbooks.ui.view.notifications.NotificationsActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity;
import rs.laguna.edenbooks.ui.view.suggested_friends.SuggestedFriendsActivity;
import server.SocialRoutes;

/**
 * The social jobs from the views the program puts them behind: friends and suggestions, the
 * activity feed, chat, sharing a book, notifications and their settings (users 50-59).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * The server's social state. The server lives for the whole run, so changes made by one test
     * stay for the others, which is why tests use separate users.
     */
    private SocialRoutes social;

    @Before
    public void setUp() throws Exception {
        social = Screens.server().state().social;
    }

    /**
     * The seeded address is built from the number, so each test names its user only by that
     * number.
     */
    private static void logIn(int userId) throws Exception {
        Screens.logIn("social" + userId + "@example.com");
    }

    /** Lays the screen out tall enough for every row, and collects the visible views' bindings of a type. */
    private static <T> List<T> rows(Activity activity, Class<T> type) {
        // Measuring the decor view at 1080 by 40000 px with EXACTLY lets RecyclerViews bind far
        // more rows than a phone screen would, and gives each a nonzero height for tap.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 40000);
        // The result is in tree order, so the first match is the topmost row.
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // A hidden or gone view is skipped with all its children, so rows in hidden tabs or
        // sections are never returned.
        if (view.getVisibility() != View.VISIBLE) return;
        // getBinding returns a binding only for a binding's root view and null otherwise;
        // isInstance(null) is false, so plain views add nothing.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) found.add(type.cast(binding));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Waits for the row that matches and returns it. */
    private static <T> T row(Activity activity, Class<T> type, Predicate<T> which) throws InterruptedException {
        // rows lays the screen out again on each poll, so rows bound after an answer arrives get
        // found.
        Screens.waitFor(() -> rows(activity, type).stream().anyMatch(which));
        // Collected once more after the wait; findFirst returns the topmost match.
        return rows(activity, type).stream().filter(which).findFirst().get();
    }

    /**
     * True when no visible row matches, including when the list is empty, so it can confirm a
     * removal.
     */
    private static <T> boolean gone(Activity activity, Class<T> type, Predicate<T> which) {
        return rows(activity, type).stream().noneMatch(which);
    }

    /** Visible views with this id (laid out by the last rows call). */
    private static List<View> views(View view, int id, List<View> found) {
        // Unlike rows, this does no layout of its own, so visibility and sizes come from the last
        // rows call.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /** Taps a view as a user can: it has to take up room on the screen. */
    private static void tap(View view) {
        // A view with no height would still take performClick, so the check keeps the tests to
        // views a user could actually touch.
        assertTrue("the tap area is 0 px high", view.getHeight() > 0);
        view.performClick();
    }

    /** The screen the last click asked for, built from that very intent. */
    private static <A extends Activity> A follow(Activity from, Class<A> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from that very intent passes on its extras, just as the real start would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void assertOpensProfileOf(Activity from, int userId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile intent marks a friend's profile by a boolean extra, while the id itself is
        // read from the ProfileIdModel singleton, not the intent.
        assertTrue(next.getBooleanExtra("IS_FOR_FRIENDPROFILE", false));
        assertEquals(userId, (int) ProfileIdModel.Companion.getInstance().getProfileId());
    }

    private static HomeActivity home(int tab) {
        // CLICKED_TAB chooses the home tab. These tests use 0 for the feed with the header, 2 for
        // the bookstore and 3 for the user's profile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Fragment shown(HomeActivity home) throws InterruptedException {
        // The tab's fragment and its view can appear after setup returns, so the test waits for
        // both before using them.
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_container) != null
            && home.getSupportFragmentManager().findFragmentById(R.id.main_container).getView() != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static <A extends Activity> A open(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    // ---- friends ----

    @Test
    public void decliningAFriendRequestAsksFirstThenDropsIt() throws Exception {
        // The decline button is reached by the same route a user takes, from the profile tab's
        // summary button into the friend list.
        logIn(50);
        HomeActivity home = home(3);
        ((UserProfileFragment) shown(home)).getFragment().summaryButton.performClick();
        FriendListActivity friends = follow(home, FriendListActivity.class);

        tap(row(friends, FriendRequestItemBinding.class, r -> r.friend.getId() == 52).declineButton);
        // The decline tap only asks. The request must still be pending on the server until the
        // positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(social.requestPending(52, 50));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Screens.waitFor(() -> !social.requestPending(52, 50));
        // Declining drops the request without making the two users friends.
        assertFalse(social.areFriends(50, 52));
        Screens.waitFor(() -> gone(friends, FriendRequestItemBinding.class, r -> r.friend.getId() == 52));
    }

    @Test
    public void aSuggestionCanBeAddedOrDismissed() throws Exception {
        logIn(50);
        FriendListActivity friends = open(FriendListActivity.class);

        // Adding sends a friend request, while the decline container dismisses the suggestion
        // instead.
        tap(row(friends, SuggestedFriendBinding.class, r -> r.suggestedFriend.getId() == 53).addFriendButton);
        Screens.waitFor(() -> social.requestPending(50, 53));
        tap(row(friends, SuggestedFriendBinding.class, r -> r.suggestedFriend.getId() == 54).declineContainer);
        Screens.waitFor(() -> social.suggestionDismissed(50, 54));

        Screens.waitFor(() -> gone(friends, SuggestedFriendBinding.class,
            r -> r.suggestedFriend.getId() == 53 || r.suggestedFriend.getId() == 54));
        // Dismissing a suggestion must not send a request as a side effect.
        assertFalse(social.requestPending(50, 54));
    }

    @Test
    public void tappingAFriendOpensTheirProfile() throws Exception {
        logIn(50);
        FriendListActivity friends = open(FriendListActivity.class);

        // Some FriendItemBinding rows have no friend bound, so those are skipped before the id is
        // read.
        tap(row(friends, FriendItemBinding.class, r -> r.mFriend != null && r.mFriend.getId() == 51).friendItemRoot);
        assertOpensProfileOf(friends, 51);
    }

    // ---- suggestions ----

    @Test
    public void allSuggestionsSendARequestDismissAndOpenAProfile() throws Exception {
        logIn(55);
        FriendListActivity friends = open(FriendListActivity.class);
        // Any suggestion's title section leads to the full suggestions screen, so the first one
        // found is enough.
        tap(row(friends, SuggestedFriendBinding.class, r -> true).titleSection);
        SuggestedFriendsActivity suggestions = follow(friends, SuggestedFriendsActivity.class);

        tap(row(suggestions, SuggestedFriendBinding.class, r -> r.suggestedFriend.getId() == 53).addFriendButton);
        Screens.waitFor(() -> social.requestPending(55, 53));
        tap(row(suggestions, SuggestedFriendBinding.class, r -> r.suggestedFriend.getId() == 54).declineContainer);
        Screens.waitFor(() -> social.suggestionDismissed(55, 54));
        Screens.waitFor(() -> gone(suggestions, SuggestedFriendBinding.class,
            r -> r.suggestedFriend.getId() == 53 || r.suggestedFriend.getId() == 54));

        // The profile container opens the same friend-profile intent as the friend list does.
        tap(row(suggestions, SuggestedFriendBinding.class, r -> r.suggestedFriend.getId() == 51).profileContainer);
        assertOpensProfileOf(suggestions, 51);
    }

    // ---- activity feed ----

    @Test
    public void likingAndUnlikingAFriendsActivityReachTheServer() throws Exception {
        logIn(56);
        HomeActivity home = home(0);
        // The feed tab's open-all wrapper starts the full activity list.
        shown(home).requireView().findViewById(R.id.open_all_activities_wrapper).performClick();
        ActivitiesListActivity feed = follow(home, ActivitiesListActivity.class);

        ActivityItemBinding read = row(feed, ActivityItemBinding.class, r -> r.getActivity() != null && r.getActivity().getId() == 50);
        assertEquals("nikola", read.getActivity().getUser().getUsername());
        // The seeded activity starts not liked by this user.
        assertEquals(0, read.getActivity().getVoted());
        tap(read.actionsLayout);
        // A like is stored as vote 1 on the server and shows as voted 1 in the row.
        Screens.waitFor(() -> social.vote(50, 56) == 1 && read.getActivity().getVoted() == 1);
        tap(read.actionsLayout);
        // Tapping again unlikes. The server records -1, while the row goes back to 0, so the two
        // values differ on purpose.
        Screens.waitFor(() -> social.vote(50, 56) == -1 && read.getActivity().getVoted() == 0);

        // opened again, the unliked activity shows as not liked and can be liked again
        ActivitiesListActivity again = open(ActivitiesListActivity.class);
        // A fresh screen reloads the feed from the server, which shows the -1 vote as not liked
        // (0); liking again sets the server's vote back to 1.
        ActivityItemBinding reread = row(again, ActivityItemBinding.class, r -> r.getActivity() != null && r.getActivity().getId() == 50);
        assertEquals(0, reread.getActivity().getVoted());
        tap(reread.actionsLayout);
        Screens.waitFor(() -> social.vote(50, 56) == 1);
    }

    @Test
    public void anActivityOpensItsBookAndItsUser() throws Exception {
        logIn(56);
        ActivitiesListActivity feed = open(ActivitiesListActivity.class);
        ActivityItemBinding read = row(feed, ActivityItemBinding.class, r -> r.getActivity() != null && r.getActivity().getId() == 50);

        tap(read.cardView);
        Intent book = shadowOf(feed).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), book.getComponent().getClassName());
        // The card starts BookDetailsActivity with the book's id as the int extra BOOK_ID.
        assertEquals(3, book.getIntExtra("BOOK_ID", 0));
        // The user name opens the profile of the activity's author.
        tap(read.userName);
        assertOpensProfileOf(feed, 51);
    }

    // ---- chat ----

    private static ChatActivity chat(int chatId) {
        // The chat id travels as the int extra CHAT_DETAILS_MODEL_TOKEN.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHAT_DETAILS_MODEL_TOKEN", chatId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Each chat row holds an active and an inactive text slot and hides one by its parent's
     * visibility. Reading through that visibility, with "" for the hidden slot, keeps a hidden
     * slot from matching.
     */
    private static String shown(ChatItemBindingBase row, int textId) {
        TextView text = row.chatList.findViewById(textId);
        return ((View) text.getParent()).getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    @Test
    public void aLongPressDeletesOneOwnMessage() throws Exception {
        logIn(57);
        ChatActivity chat = chat(50);
        String mine = "Ovu ću poruku obrisati.";

        // A long press on the row's root opens the confirm dialog, and yes_button confirms.
        row(chat, ChatItemBindingBase.class, r -> mine.equals(shown(r, R.id.active_chat_main_text))).getRoot().performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes_button).performClick();

        Screens.waitFor(() -> !social.messageExists(51));
        // Only the pressed message is deleted; the other message in the chat stays.
        assertTrue(social.messageExists(50));
        Screens.waitFor(() -> gone(chat, ChatItemBindingBase.class, r -> mine.equals(shown(r, R.id.active_chat_main_text))));
    }

    @Test
    public void theToolbarsOptionsDeleteTheWholeConversation() throws Exception {
        logIn(58);
        ChatActivity chat = chat(52);
        // Waiting for any row means the chat is loaded before the toolbar menu is used.
        row(chat, ChatItemBindingBase.class, r -> true);

        chat.findViewById(R.id.image_toolbar_more_options).performClick();
        // Menu item id 0 is the plain delete of the conversation; the test further down uses id 1
        // for delete and block.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();

        Screens.waitFor(() -> !social.messageExists(53));
        // After the conversation is deleted the chat screen closes itself.
        Screens.waitFor(chat::isFinishing);
    }

    @Test
    public void aChatShowsTheSharedBookAndLinkAndOpensThePartner() throws Exception {
        logIn(57);
        ChatActivity chat = chat(50);

        // A shared link shows in the inactive slot, along with a book details component filled
        // from the link.
        ChatItemBindingBase shared = row(chat, ChatItemBindingBase.class,
            r -> shown(r, R.id.inactive_chat_main_text).contains("https://knjige.example/kapija-od-magle"));
        View book = shared.chatList.findViewById(R.id.inactive_book_details_component);
        assertEquals(View.VISIBLE, book.getVisibility());
        assertEquals("Kapija od magle", ((TextView) book.findViewById(R.id.chat_details_book_title)).getText().toString());

        // The toolbar image opens the chat partner's profile.
        chat.findViewById(R.id.image_toolbar_chat).performClick();
        assertOpensProfileOf(chat, 51);
    }

    // ---- sending a book ----

    @Test
    public void aBookIsSentToTheFriendPickedFromTheFilteredList() throws Exception {
        logIn(59);
        HomeActivity home = home(2);
        BookstoreFragment store = (BookstoreFragment) shown(home);
        // The bestseller list fills after the server answers, so the test waits for items and for
        // a visible options button.
        Screens.waitFor(() -> store.bestSellerAdapter.getItemCount() > 0
            && !views(home.getWindow().getDecorView(), R.id.bestseller_options, new ArrayList<>()).isEmpty());
        // Called only to lay the screen out, so views below finds the buttons; the result is not
        // used.
        rows(home, Object.class);
        views(home.getWindow().getDecorView(), R.id.bestseller_options, new ArrayList<>()).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_book_to_chat).performClick();
        SelectRecipientActivity pick = follow(home, SelectRecipientActivity.class);
        // The shared book's id travels to the recipient picker as the int extra
        // CHAT_MESSAGE_TOKEN.
        int bookId = pick.getIntent().getIntExtra("CHAT_MESSAGE_TOKEN", 0);

        // The picker lists three friends before filtering.
        Screens.waitFor(() -> rows(pick, FriendItemBinding2.class).size() == 3);
        ((SearchBarListComponent) pick.findViewById(R.id.search_select_recipient)).getSearchEditText().setText("nik");
        // The filter applies synchronously on setText, since the list is read again right away
        // without waiting.
        List<FriendItemBinding2> filtered = rows(pick, FriendItemBinding2.class);
        assertEquals(1, filtered.size());
        assertEquals(51, filtered.get(0).mFriend.getId());
        // Tapping a friend selects them; the toolbar's right icon then sends.
        tap(filtered.get(0).getRoot());
        ((ToolbarComponent) pick.findViewById(R.id.toolbar_select_recipient)).toolbarRightIconContainer.performClick();

        Screens.waitFor(() -> social.sharedBook(59, 51) != null);
        // The server records the share for the sender and recipient pair, with the same book id
        // the picker was given.
        assertEquals(bookId, (int) social.sharedBook(59, 51));
        Screens.waitFor(() -> pick.getString(R.string.message_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedShareShowsTheServersReasonAndNotMessageSent() throws Exception {
        logIn(59);
        // Opened directly with a book id, skipping the bookstore route from the test above.
        SelectRecipientActivity pick = Robolectric.buildActivity(SelectRecipientActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), SelectRecipientActivity.class).putExtra("CHAT_MESSAGE_TOKEN", 3)).setup().get();

        // milica has blocked vuk
        tap(row(pick, FriendItemBinding2.class, r -> r.mFriend.getId() == 54).getRoot());
        ((ToolbarComponent) pick.findViewById(R.id.toolbar_select_recipient)).toolbarRightIconContainer.performClick();

        // The server's refusal text is shown as the toast.
        Screens.waitFor(() -> "This user does not accept your messages.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, social.sharedBook(59, 54));
        // showedToast checks every toast shown, so this proves the success message never appeared,
        // not only that it wasn't the latest.
        assertFalse(ShadowToast.showedToast(pick.getString(R.string.message_sent)));
    }

    // ---- notifications ----

    @Test
    public void theBellShowsNewNotificationsAndOpeningOneMarksItRead() throws Exception {
        logIn(58);
        HomeActivity home = home(0);
        ((HeaderComponent) shown(home).requireView().findViewById(R.id.header_view)).firstIcon.performClick();
        NotificationsActivity bell = follow(home, NotificationsActivity.class);

        NotificationItemBinding news = row(bell, NotificationItemBinding.class, r -> r.mNotification.getId() == 50);
        // Exactly one visible notifications tab view, after row has laid the screen out.
        assertEquals(1, views(bell.getWindow().getDecorView(), R.id.notification_tab_notifications, new ArrayList<>()).size());
        assertFalse(social.notificationRead(50));
        // rootLayout is only reachable through the generated Impl class, hence the cast.
        tap(((NotificationItemBindingImpl) news).rootLayout);

        // The read mark reaches the server before the details screen is followed.
        Screens.waitFor(() -> social.notificationRead(50));
        NotificationDetailsActivity details = follow(bell, NotificationDetailsActivity.class);
        // The details screen gets the whole notification as a Serializable extra,
        // NOTIFICATION_TOKEN.
        assertEquals("Nova knjiga", ((NotificationModel) details.getIntent().getSerializableExtra("NOTIFICATION_TOKEN")).getTitle());
    }

    @Test
    public void theInboxTabOpensAChat() throws Exception {
        logIn(58);
        NotificationsActivity bell = open(NotificationsActivity.class);
        // Lays the screen out so views below can find the message tab by id.
        rows(bell, Object.class);
        views(bell.getWindow().getDecorView(), R.id.notification_tab_message, new ArrayList<>()).get(0).performClick();

        tap(row(bell, ChatInboxItemBinding.class, r -> r.chatsResponse.getId() == 51).getRoot());
        Intent chat = shadowOf(bell).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The inbox row starts ChatActivity with its chat id, 51 here, as
        // CHAT_DETAILS_MODEL_TOKEN.
        assertEquals(51, chat.getIntExtra("CHAT_DETAILS_MODEL_TOKEN", 0));
    }

    @Test
    public void allNotificationsOpenOneAndMarkItRead() throws Exception {
        logIn(58);
        NotificationsActivity bell = open(NotificationsActivity.class);
        bell.findViewById(R.id.see_all_button).performClick();
        AllNotificationsActivity all = follow(bell, AllNotificationsActivity.class);

        tap(((NotificationItemBindingImpl) row(all, NotificationItemBinding.class, r -> r.mNotification.getId() == 51)).rootLayout);
        Screens.waitFor(() -> social.notificationRead(51));
        // The details screen starts later than the tap. peekNextStartedActivity does not remove
        // the intent, so follow can still take it.
        Screens.waitFor(() -> shadowOf(all).peekNextStartedActivity() != null);
        NotificationDetailsActivity details = follow(all, NotificationDetailsActivity.class);
        assertEquals("Akcija", ((NotificationModel) details.getIntent().getSerializableExtra("NOTIFICATION_TOKEN")).getTitle());
    }

    // ---- notification settings ----

    @Test
    public void aNotificationSettingTurnsOffAndOnAgain() throws Exception {
        logIn(55);
        HomeActivity home = home(3);
        // The settings wheel is reached through a Kotlin top-level accessor on the profile
        // fragment.
        UserProfileBindingViewsKt.getFragmentWheelIcon(((UserProfileFragment) shown(home)).getFragment()).performClick();
        ProfileOptionsActivity options = follow(home, ProfileOptionsActivity.class);
        options.findViewById(R.id.options_notifications).performClick();
        NotificationCenterActivity settings = follow(options, NotificationCenterActivity.class);

        // switchOf returns null until the settings list has loaded and bound its rows.
        Screens.waitFor(() -> switchOf(settings, R.string.notification_setting_chat_messages) != null);
        CompoundButton chatMessages = switchOf(settings, R.string.notification_setting_chat_messages);
        // Chat messages start switched on for this seeded user.
        assertTrue(chatMessages.isChecked());
        tap(chatMessages);
        // Switching off stores 0 on the server and switching on stores 1.
        Screens.waitFor(() -> social.setting(55, "chat_messages") == 0);
        // The switch is looked up again, in case the list rebound its rows after the first change.
        tap(switchOf(settings, R.string.notification_setting_chat_messages));
        Screens.waitFor(() -> social.setting(55, "chat_messages") == 1);
        // Changing one setting leaves the others, here friend requests, at 1.
        assertEquals(1, social.setting(55, "friend_requests"));
    }

    private static CompoundButton switchOf(Activity settings, int title) {
        // Lays the screen out so the RecyclerView has attached children to walk.
        rows(settings, Object.class);
        RecyclerView list = settings.findViewById(R.id.notification_center_recycler);
        // Only attached children are walked, so a row outside the laid-out area would not be found
        // and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (settings.getString(title).equals(((TextView) item.findViewById(R.id.notification_item_title)).getText().toString())) {
                return item.findViewById(R.id.notification_item_switch);
            }
        }
        return null;
    }

    @Test
    public void theToolbarsOptionsDeleteTheConversationAndBlockThePartner() throws Exception {
        logIn(53);
        // The chat is created through the API first, so the screen has a partner to block.
        int chatId = ApiServiceFactory.createApiService(null)
            .createChat(AppPreferences.getBearerAuthToken(), new ChatCreateUser(54)).execute().body().getId();
        ChatActivity chat = chat(chatId);
        // The delete-and-block action needs the chat details loaded in the view model, so the test
        // waits for them.
        Screens.waitFor(() -> ChatActivity.getViewModel(chat).chatDetails != null);

        chat.findViewById(R.id.image_toolbar_more_options).performClick();
        // Menu item id 1 is delete and block, confirmed by the dialog's body text.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.delete_block_chat_body), ((TextView) dialog.findViewById(R.id.delete_text)).getText().toString());
        dialog.findViewById(R.id.yes_button).performClick();
        Screens.waitFor(chat::isFinishing);

        logIn(54);
        // After the block, the partner's attempt to open a chat with the blocker is refused with
        // HTTP 403.
        assertEquals(403, ApiServiceFactory.createApiService(null)
            .createChat(AppPreferences.getBearerAuthToken(), new ChatCreateUser(53)).execute().code());
    }

    @Test
    public void aFriendsReadingAndRatingOfABookShowInTheFeed() throws Exception {
        logIn(56);
        ApiService api = ApiServiceFactory.createApiService(null);
        String token = AppPreferences.getBearerAuthToken();
        // the free book comes into the library with its download, is read to the end and rated
        assertEquals(200, api.getSecureDownload(token, 4, 0).execute().code());
        assertEquals(200, api.reportReadPercentage(token, 4, new ReadPercentageRequestModel(100, 600)).execute().code());
        assertEquals(200, api.postBookReview(token, 4, new BookReviewRequestModel(5, "Sjajno", "Zmaj za pamcenje.")).execute().code());

        logIn(51);
        ActivitiesListActivity feed = open(ActivitiesListActivity.class);
        // Seen from a friend's feed, the finished reading shows as one activity without a review
        // and the rating as another with it.
        ActivityItemBinding read = row(feed, ActivityItemBinding.class, r -> r.getActivity() != null
            && r.getActivity().getUser().getId() == 56 && r.getActivity().getReview() == null);
        assertEquals("je pročitala knjigu", read.textView.getText().toString());
        assertEquals(4, read.getActivity().getBook().getId());
        ActivityItemBinding rated = row(feed, ActivityItemBinding.class, r -> r.getActivity() != null
            && r.getActivity().getUser().getId() == 56 && r.getActivity().getReview() != null);
        assertEquals("Zmaj za pamcenje.", rated.reviewText.getText().toString());
    }

    @Test
    public void withChatMessagesTurnedOffAMessageRaisesNoNotification() throws Exception {
        logIn(50);
        ApiService api = ApiServiceFactory.createApiService(null);
        // The recipient turns chat notifications off through the API before anything is sent.
        api.updateNotificationSetting(AppPreferences.getBearerAuthToken(), "chat_messages", new NotificationSettingValueModel(0)).execute();
        logIn(53);
        int chatId = api.createChat(AppPreferences.getBearerAuthToken(), new ChatCreateUser(50)).execute().body().getId();
        // The unread count is taken before the send, so only a change made by this message would
        // show.
        int before = social.unreadNotifications(50);

        ChatActivity chat = chat(chatId);
        ((EditText) chat.findViewById(R.id.send_message_entry)).setText("Jesi li tu?");
        chat.findViewById(R.id.send_button).performClick();
        // Waiting until the server holds the message ensures the count below is taken after it
        // arrived, not before.
        Screens.waitFor(() -> "Jesi li tu?".equals(social.lastMessage(chatId)));
        assertEquals(before, social.unreadNotifications(50));
    }
}
