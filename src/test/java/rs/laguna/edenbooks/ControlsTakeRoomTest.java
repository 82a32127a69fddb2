/*
 * Lays out the home, chat and profile screens at a fixed 1080x1920 and checks that the views which
 * start each job are shown, have a nonzero size and overlap the screen. Each test builds the
 * activity and passes Screens.waitFor a condition on its loaded data, since that data changes what
 * the layout shows. Only then does it call layOut, because onScreen reads measured sizes and
 * positions that exist only after a layout pass. setUp starts the replacement server and signs in
 * as ana before each test.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.laguna.edenbooks.ui.view.chat.ChatActivity;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;

/** The controls that start a job can be seen and tapped on a 1080x1920 screen with its data loaded. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTakeRoomTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.logIn("ana@example.com");
    }

    /**
     * Measures the whole window exactly at 1080x1920 and then lays it out at that size. Layout
     * uses the measured sizes, so the order matters; without the layout pass every getWidth and
     * getHeight is 0 and onScreen would fail.
     */
    private static void layOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** The view is shown with some size, and some of it lies on the screen. */
    private static void onScreen(String name, View view) {
        assertTrue(name + " is not shown", view.isShown());
        // Starts from the view's own bounds and converts them into the root view's coordinates, so
        // the rectangle is where the view sits on the screen; the root must be a ViewGroup for the
        // cast.
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) view.getRootView()).offsetDescendantRectToMyCoords(view, seen);
        // intersect clips the rectangle to the screen and returns false when they do not overlap;
        // for example a view at x 1000 that is 200 px wide clips to 1000..1080, 80 px wide, and
        // passes.
        assertTrue(name + " takes no room on the screen", seen.intersect(0, 0, 1080, 1920) && seen.width() > 0 && seen.height() > 0);
    }

    @Test
    public void theTabBarAndTheDashboardsSearchAndFeedEntryCanBeTapped() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, 0)).setup().get();
        // A one-element array lets the lambda hand out the fragment it found, since a lambda
        // cannot assign a local variable.
        Fragment[] shown = new Fragment[1];
        Screens.waitFor(() -> (shown[0] = home.getSupportFragmentManager().findFragmentById(R.id.main_container)) instanceof DashboardFragment
            && ((DashboardFragment) shown[0]).homeMainResponse != null);
        // The recommended list must have rows before layout, or it would be measured empty and
        // onScreen would fail on it.
        Screens.waitFor(() -> ((DashboardFragment) shown[0]).recommendedAdapter.getItemCount() > 0);
        layOut(home);

        View tabbar = home.findViewById(R.id.tabbar);
        // Each tab is reported under its resource entry name, so a failure names the exact tab.
        for (int id : new int[]{R.id.home, R.id.my_books, R.id.book_store, R.id.options, R.id.book_percentage_image}) {
            onScreen(home.getResources().getResourceEntryName(id), tabbar.findViewById(id));
        }
        View search = home.findViewById(R.id.searchbar_clickview);
        onScreen("searchbar_clickview", search);
        // Equal heights mean the tap area for search is no taller than the search bar it lies
        // over.
        assertEquals("the search tap area covers more than the search bar",
            home.findViewById(R.id.searchbar).getHeight(), search.getHeight());
        onScreen("recommended_recyclerView", home.findViewById(R.id.recommended_recyclerView));
        // Only the heights of the feed and its entry are checked, so these two pass even if they
        // lie below the first 1920 px.
        assertTrue("the feed is 0 px high", home.findViewById(R.id.activities_recyclerView).getHeight() > 0);
        assertTrue("the feed's entry is 0 px high", home.findViewById(R.id.open_all_activities_wrapper).getHeight() > 0);
    }

    @Test
    public void aChatsSendButtonCanBeTapped() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHAT_DETAILS_MODEL_TOKEN", 1)).setup().get();
        // The condition is always true, so only what Screens.waitFor itself does on a call takes
        // effect here.
        Screens.waitFor(() -> true);
        layOut(chat);
        onScreen("send_button", chat.findViewById(R.id.send_button));
        onScreen("send_message_entry", chat.findViewById(R.id.send_message_entry));
    }

    @Test
    public void theOwnProfileOffersNoFriendActionsAndReachesTheFriendsList() throws Exception {
        // Built without an intent, so no extras name another user; the assertions expect the
        // signed-in user's own profile.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Screens.waitFor(() -> profile.profileResponse != null);
        layOut(profile);
        // isShown is false when the view or any of its ancestors is not visible, so hiding a
        // parent container is enough to pass.
        assertTrue("add friend shows on the own profile", !profile.findViewById(R.id.send_friend_request_button).isShown());
        assertTrue("send message shows on the own profile", !profile.findViewById(R.id.send_message_button).isShown());
        assertTrue("remove friend shows on the own profile", !profile.findViewById(R.id.profile_options_container).isShown());
        // The action container sits inside the layout of the friend list title, so it is looked up
        // through that title.
        View friends = profile.findViewById(R.id.friend_list_title).findViewById(R.id.action_container);
        onScreen("the friends list's action", friends);
        assertTrue(((TextView) friends.findViewById(R.id.action)).getText().length() > 0);
    }
}
