/*
 * Robolectric tests that drive the app's friend-list and chat screens and then check the
 * replacement server's social state. setUp takes the server from Screens and keeps its social
 * routes, so each test can check friendships, pending requests, unread notifications and chat
 * messages directly. Each test logs in through Screens.logIn, builds and sets up an activity,
 * works its views, and waits with Screens.waitFor until the server or the rendered rows show the
 * expected change. rows finds list rows by their data-binding class, so tests can click a row's
 * own views.
 */
package rs.laguna.edenbooks;

import static rs.laguna.edenbooks.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FriendRequestItemBinding;
import app.databinding.FriendSearchItemBinding;
import rs.laguna.edenbooks.ui.view.chat.ChatActivity;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import server.ReplacementServer;
import server.SocialRoutes;

/** Friends and chat through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private ReplacementServer server;
    private SocialRoutes social;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        social = server.state().social;
    }

    /** Lays the screen out, so lists make their rows, and collects the rows' bindings of a type. */
    static <T> List<T> rows(android.app.Activity activity, Class<T> type) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs give the whole tree a definite size. Children then get real
        // heights, which the add-area height check in the search test depends on.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // getBinding gives null for views without a binding, and isInstance(null) is false, so
        // such views are only walked through.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        // An invisible or gone view is skipped with its whole subtree, so hidden rows are never
        // returned.
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(binding)) found.add(type.cast(binding));
        if (view instanceof ViewGroup) {
            // Depth-first, parent before children, so rows come back in on-screen order and get(0)
            // is the first row shown.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    @Test
    public void acceptingAFriendRequestMakesFriends() throws Exception {
        logIn("ana@example.com");
        // Precondition: the pending request between users 3 and 1 already exists before the screen
        // opens.
        assertTrue(social.requestPending(3, 1));
        FriendListActivity activity = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        // The list fills only after the server answers, so wait for a row instead of reading the
        // list at once.
        Screens.waitFor(() -> !rows(activity, FriendRequestItemBinding.class).isEmpty());
        FriendRequestItemBinding row = rows(activity, FriendRequestItemBinding.class).get(0);
        assertEquals(3, row.friend.getId());

        row.acceptButton.performClick();
        Screens.waitFor(() -> social.areFriends(1, 3));
        assertFalse(social.requestPending(3, 1));
        Screens.waitFor(() -> rows(activity, FriendRequestItemBinding.class).isEmpty());
    }

    @Test
    public void searchingANameAndTappingItSendsAFriendRequest() throws Exception {
        logIn("marko@example.com");
        // The unread count is captured before acting, so the check at the end is relative to
        // whatever the seed holds.
        int before = social.unreadNotifications(3);
        FriendListActivity activity = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.search_edittext);
        search.setText("jel");
        Screens.waitFor(() -> !rows(activity, FriendSearchItemBinding.class).isEmpty());

        View add = rows(activity, FriendSearchItemBinding.class).get(0).rootLayout;
        // performClick fires even on a zero-height view, so this assertion is what catches an add
        // area a user could not tap.
        assertTrue("the add area is 0 px high", add.getHeight() > 0);
        add.performClick();
        Screens.waitFor(() -> social.requestPending(2, 3));
        assertEquals(before + 1, social.unreadNotifications(3));
    }

    @Test
    public void aMessageSentInAChatReachesTheOtherUser() throws Exception {
        logIn("ana@example.com");
        int before = social.unreadNotifications(2);
        // The extra CHAT_DETAILS_MODEL_TOKEN is 1, the same id the final check passes to
        // lastMessage.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHAT_DETAILS_MODEL_TOKEN", 1))
            .setup().get();
        EditText entry = activity.findViewById(R.id.send_message_entry);
        entry.setText("Vidimo se u knjižari");
        activity.findViewById(R.id.send_button).performClick();

        Screens.waitFor(() -> "Vidimo se u knjižari".equals(social.lastMessage(1)));
        assertEquals(before + 1, social.unreadNotifications(2));
    }
}
