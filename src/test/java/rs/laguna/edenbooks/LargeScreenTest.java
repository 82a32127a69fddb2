/*
 * Runs the app under a large-screen qualifier and checks that each screen inflates its
 * layout-large variant and gets the matching generated binding class. Clicks on the home screen
 * only record an intent. follow reads that intent, checks its target and builds the next activity
 * from it. screenBinding and shows let the tests check which binding and which drawable a screen
 * ended up with. The second test works through friend requests and suggestions against the
 * server's social state, reading the server back to confirm each click took effect.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.binding.ViewIds;
import app.databinding.ActivitiesItemBindingImpl;
import app.databinding.ActivitiesListBindingImpl;
import app.databinding.DashboardBindingAltImpl;
import app.databinding.FriendRequestItemBinding;
import app.databinding.FriendRequestItemAltBindingImpl;
import app.databinding.NotificationsAltBinding;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.SuggestedFriendBinding2;
import app.databinding.SuggestedFriendBindingBase;
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity;
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;
import rs.laguna.edenbooks.ui.view.notifications.NotificationsActivity;
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity;
import server.SocialRoutes;

/**
 * The app on a large screen: the screens inflate res/layout-large, the mapper hands them the
 * layout-large bindings, and R.bool.isTablet picks the tablet branches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-large")
public class LargeScreenTest {
    /**
     * The social routes of the server started in setUp; the friend test reads them to check
     * requests and friendships.
     */
    private SocialRoutes social;

    @Before
    public void setUp() throws Exception {
        // The server's state is kept before logging in so that tests can check its social data
        // directly.
        social = Screens.server().state().social;
        Screens.logIn("ana@example.com");
    }

    /**
     * Reads the next intent the activity started, checks that it targets the expected class, and
     * builds that class from the same intent so its extras carry over. If nothing was started, the
     * intent is null and the test fails with a NullPointerException.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The binding of the screen's layout: the first one found from the window down. */
    private static ViewDataBinding screenBinding(View view) {
        // getBinding returns a binding only for the root view of a bound layout, so for other
        // views the search goes down into the children.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        // Children are searched depth-first in order and the loop stops at the first hit. From a
        // window's decor view, it reaches the root of the screen's own layout before any bound row
        // further down.
        for (int i = 0; binding == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            binding = screenBinding(((ViewGroup) view).getChildAt(i));
        }
        return binding;
    }

    /** True when the image view shows the drawable of that resource. */
    private static boolean shows(View view, int drawable) {
        ImageView image = (ImageView) view;
        // Drawables loaded from the same resource share one ConstantState, so comparing the two
        // tells which resource the view shows without comparing pixels.
        return image.getDrawable().getConstantState() == image.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void theAppStartsOnTheLargeHomeScreenAndOpensItsScreensThroughTheLargeBindings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest rather than named, so the test
        // starts from the same screen as the app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
            launch.setClassName(context, launcher.activityInfo.name)).setup().get();
        // The launcher activity must start HomeActivity next; follow checks that and opens it.
        HomeActivity home = follow(start, HomeActivity.class);

        Screens.waitFor(() -> shown(home) instanceof DashboardFragment && ((DashboardFragment) shown(home)).homeMainResponse != null);
        DashboardFragment dashboard = (DashboardFragment) shown(home);
        // On this configuration the dashboard must hold the layout-large binding class, not the
        // default one.
        assertSame(DashboardBindingAltImpl.class, dashboard.binding.getClass());
        Screens.waitFor(() -> dashboard.bestSellerAdapter.getItemCount() == 3);
        assertTrue(shows(dashboard.requireView().findViewById(R.id.premium_banner), R.mipmap.img_banner_postani_pretplatnik));
        assertTrue(shows(home.findViewById(R.id.tabbar).findViewById(ViewIds.shadow_imageview), R.drawable.top_rounded_transparent_bottom_white));

        // Each click below only records an intent. follow builds the new screen, while home stays
        // the activity for the next click.
        dashboard.requireView().findViewById(R.id.premium_banner).performClick();
        SubscriptionPaymentMethodActivity subscribe = follow(home, SubscriptionPaymentMethodActivity.class);
        assertTrue(shows(subscribe.findViewById(ViewIds.banner_image), R.mipmap.img_banner_edenbooks));

        dashboard.requireView().findViewById(R.id.open_all_activities_wrapper).performClick();
        ActivitiesListActivity feed = follow(home, ActivitiesListActivity.class);
        // The binding is found by searching down from the window's decor view.
        assertSame(ActivitiesListBindingImpl.class, screenBinding(feed.getWindow().getDecorView()).getClass());
        // The feed rows appear only after the data loads, so the test waits for at least one
        // before reading the first.
        Screens.waitFor(() -> !SocialTest.rows(feed, ActivitiesItemBindingImpl.class).isEmpty());
        ActivitiesItemBindingImpl activity = SocialTest.rows(feed, ActivitiesItemBindingImpl.class).get(0);
        assertEquals(activity.getActivity().getUser().getUsername(), activity.userName.getText().toString());

        ((HeaderComponent) dashboard.requireView().findViewById(R.id.header_view)).firstIcon.performClick();
        // The header's first icon opens notifications, and that screen must also use the large
        // binding and the large tab-bar shadow.
        NotificationsActivity bell = follow(home, NotificationsActivity.class);
        assertSame(NotificationsAltBinding.class, screenBinding(bell.getWindow().getDecorView()).getClass());
        assertTrue(shows(bell.findViewById(R.id.notification_tab_bar).findViewById(ViewIds.shadow_imageview),
            R.drawable.top_rounded_transparent_bottom_white));

        // Tab clicks swap the fragment in main_container without starting an activity, so the test
        // waits on what shown(home) returns.
        home.findViewById(R.id.tabbar).findViewById(R.id.book_store).performClick();
        Screens.waitFor(() -> shown(home) instanceof BookstoreFragment
            && ((BookstoreFragment) shown(home)).bestSellerAdapter.getItemCount() == 3);

        home.findViewById(R.id.tabbar).findViewById(R.id.options).performClick();
        Screens.waitFor(() -> shown(home) instanceof UserProfileFragment && ((UserProfileFragment) shown(home)).profileData != null);
        // getFragment returns the profile binding here, and on large screens it must be
        // ProfileFragmentBinding2.
        assertSame(ProfileFragmentBinding2.class, ((UserProfileFragment) shown(home)).getFragment().getClass());
    }

    @Test
    public void theFriendListShowsRequestsAsRequestsAndItsAddButtonSendsARequest() throws Exception {
        // The server starts with a request pending from user 3 to user 1, which the list must show
        // as a request.
        assertTrue(social.requestPending(3, 1));
        // Built directly, not followed from home, so its intent has no extras.
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        // Both lists load after setup, so the test waits until both have rows before reading
        // either.
        Screens.waitFor(() -> !SocialTest.rows(friends, FriendRequestItemBinding.class).isEmpty()
            && !SocialTest.rows(friends, SuggestedFriendBindingBase.class).isEmpty());
        List<FriendRequestItemBinding> requests = SocialTest.rows(friends, FriendRequestItemBinding.class);
        assertEquals(1, requests.size());
        // The request row must use the large variant of the request binding.
        assertSame(FriendRequestItemAltBindingImpl.class, requests.get(0).getClass());
        assertEquals(3, requests.get(0).friend.getId());
        requests.get(0).acceptButton.performClick();
        // Accepting goes through the server, so the test waits until the server records users 1
        // and 3 as friends.
        Screens.waitFor(() -> social.areFriends(1, 3));

        SuggestedFriendBindingBase suggestion = SocialTest.rows(friends, SuggestedFriendBindingBase.class).get(0);
        assertSame(SuggestedFriendBinding2.class, suggestion.getClass());
        suggestion.addFriendButton.performClick();
        // Adding a suggestion must leave a request pending from user 1 to that suggested user.
        Screens.waitFor(() -> social.requestPending(1, suggestion.suggestedFriend.getId()));
        // Sending the request must not open another screen.
        assertNull(shadowOf(friends).getNextStartedActivity());
    }
}
