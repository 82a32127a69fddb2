/*
 * Robolectric tests of the home area. Each test starts from the replacement server that setUp
 * starts and from a user signed in through logIn, or from a session planted in AppPreferences.
 * Tests open HomeActivity on a tab through open, then wait for the fragment in main_container and
 * its data through dashboard, bookstore, profileTab or myBooks. They lay lists out with row so
 * that rows exist, click views, then check either the next started screen through next and started
 * or the server's state through server.state(). Intents captured from one screen are passed to
 * build to open the next, so extras travel as the app sends them.
 */
package rs.laguna.edenbooks;

import static rs.laguna.edenbooks.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.book.files.BookFileHelper;
import app.ui.adapter.ActivitiesAdapter;
import app.ui.viewholders.BookHolder;
import app.ui.viewholders.MyBookGridHolder;
import app.util.AppPreferences;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity;
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity;
import rs.laguna.edenbooks.ui.view.cart.CartActivity;
import rs.laguna.edenbooks.ui.view.change_password.ChangePasswordActivity;
import rs.laguna.edenbooks.ui.view.device_management.DeviceManagementActivity;
import rs.laguna.edenbooks.ui.view.favorite_categories_authors.SelectedFavoriteAuthorsGenresActivity;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.LicenseContentActivity;
import rs.laguna.edenbooks.ui.view.home.MyBooksFragment;
import rs.laguna.edenbooks.ui.view.home.TermsConditionsActivity;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;
import rs.laguna.edenbooks.ui.view.login.LoginActivity;
import rs.laguna.edenbooks.ui.view.membership.MyMembershipActivity;
import rs.laguna.edenbooks.ui.view.notification_center.NotificationCenterActivity;
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity;
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity;
import rs.laguna.edenbooks.ui.view.privacy.PrivacyActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;
import rs.laguna.edenbooks.ui.view.trophies.MyTropiesListActivity;
import server.ReplacementServer;
import server.State;

/**
 * The home area's jobs from the home screen on: sign-out, the tab bar, the dashboard's actions,
 * the bookstore's actions, my books, the profile tab and the settings hub. Users home10..home14
 * are this class's own (seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Kept from setUp so tests can read and change the replacement server's state: votes, cart,
     * subscription and reading progress.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /**
     * Runs Robolectric's full setup on the activity; a null intent is allowed, as the tab-bar test
     * uses.
     */
    private <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Tab indices as the tests use them: 0 dashboard, 1 my books, 2 bookstore, 3 profile, matching
     * the fragment each test waits for.
     */
    private HomeActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
            .putExtra(HomeActivity.CLICKED_TAB, tab);
        return build(HomeActivity.class, intent);
    }

    /**
     * Null before any fragment is added; callers test the result with instanceof, which is false
     * for null.
     */
    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static DashboardFragment dashboard(HomeActivity activity) throws Exception {
        // Waits both for the dashboard to be the shown fragment and for homeMainResponse to be
        // set, since the fragment swap and the data load finish separately; the cast on return
        // relies on that condition having held.
        Screens.waitFor(() -> shown(activity) instanceof DashboardFragment
            && ((DashboardFragment) shown(activity)).homeMainResponse != null);
        return (DashboardFragment) shown(activity);
    }

    private static BookstoreFragment bookstore(HomeActivity activity) throws Exception {
        // Also waits for bestsellers in the adapter, not just the response, because tests click
        // bestseller rows right afterwards.
        Screens.waitFor(() -> shown(activity) instanceof BookstoreFragment
            && ((BookstoreFragment) shown(activity)).bookstoreMainResponse != null
            && ((BookstoreFragment) shown(activity)).bestSellerAdapter.getItemCount() > 0);
        return (BookstoreFragment) shown(activity);
    }

    private static UserProfileFragment profileTab(HomeActivity activity) throws Exception {
        Screens.waitFor(() -> shown(activity) instanceof UserProfileFragment
            && ((UserProfileFragment) shown(activity)).profileData != null);
        return (UserProfileFragment) shown(activity);
    }

    /** Lays the list out so that its rows exist, and gives the row at the position. */
    private static View row(RecyclerView list, int position) {
        // The 6000 px height lets RecyclerView lay out rows far down the list.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // reading itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so calls made after
        // successive clicks see each started screen in turn; assertNotNull fails when a click
        // started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String started(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /** The settings hub as the program reaches it: the profile tab's wheel. */
    private ProfileOptionsActivity settingsHub() throws Exception {
        // Opens tab 3 and builds the hub from the intent the wheel actually fired, so any extras
        // it carries reach ProfileOptionsActivity.
        HomeActivity home = open(3);
        UserProfileFragment profile = profileTab(home);
        profile.requireView().findViewById(R.id.fragment_wheel_icon).performClick();
        Intent intent = next(home);
        assertEquals(ProfileOptionsActivity.class.getName(), intent.getComponent().getClassName());
        return build(ProfileOptionsActivity.class, intent);
    }

    // ---- sign-out ----

    @Test
    public void logOutFromTheSettingsHubClearsTheSessionAndOpensLoginAsANewTask() throws Exception {
        logIn("home10@example.com");
        // Set before sign-out, so the assertFalse at the end shows the flag was cleared rather
        // than never set.
        AppPreferences.setIsUserSubscriber(true);
        ProfileOptionsActivity hub = settingsHub();
        hub.findViewById(R.id.options_logout).performClick();
        // The latest dialog is the confirmation the logout row opened; its positive button
        // confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the confirmation runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = next(hub);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks out all other flags and requires both NEW_TASK and CLEAR_TASK, so the login screen
        // replaces the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
            login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // After sign-out the stored token reads back as the text Bearer null, which is how the
        // test sees it was cleared.
        assertEquals("Bearer null", AppPreferences.getBearerAuthToken());
        assertFalse(AppPreferences.isUserSubscriber());
    }

    @Test
    public void aRefusedTokenClearsTheSessionAndOpensLoginAsANewTask() throws Exception {
        // Plants a session by hand instead of logIn, with a token the test expects the server to
        // refuse on the dashboard's first request.
        AppPreferences.setAuthToken("token-no-longer-valid");
        AppPreferences.setUserId("10");
        AppPreferences.setIsUserSubscriber(true);
        open(0);
        Intent[] started = new Intent[1];
        // Reads the application's queue rather than an activity's, so a login started through any
        // context is caught; the one-element array lets the lambda hand the intent out.
        Screens.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent login = started[0];
        assertEquals("Bearer null", AppPreferences.getBearerAuthToken());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
            login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(AppPreferences.isUserSubscriber());
    }

    // ---- tab bar ----

    @Test
    public void aTabSwitchesTheHomeScreenAndOpensItFromAnotherScreen() throws Exception {
        logIn("ana@example.com");
        HomeActivity home = open(0);
        home.findViewById(R.id.tabbar).findViewById(R.id.my_books).performClick();
        // Idles the main looper so the fragment change posted by the tab click is applied before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof MyBooksFragment);

        // Built with a null intent; the hub's own tab bar reaches the bookstore tab by starting
        // HomeActivity again.
        ProfileOptionsActivity other = build(ProfileOptionsActivity.class, null);
        other.findViewById(R.id.profile_options_tabbar).findViewById(R.id.book_store).performClick();
        Intent intent = next(other);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity again = build(HomeActivity.class, intent);
        // The tab picked by the intent is shown only after the main looper runs the posted
        // fragment change.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(again) instanceof BookstoreFragment);
    }

    // ---- dashboard ----

    @Test
    public void aLikeAndThenAnUnlikeOfTheFeedReachTheServer() throws Exception {
        State.User user = logIn("home10@example.com");
        DashboardFragment home = dashboard(open(0));
        RecyclerView feed = home.requireView().findViewById(R.id.activities_recyclerView);
        // The condition expects exactly one feed entry for home10; getChildViewHolder needs the
        // row's view, which row lays out.
        Screens.waitFor(() -> feed.getAdapter() instanceof ActivitiesAdapter && feed.getAdapter().getItemCount() == 1);
        ActivitiesAdapter.ViewHolder holder = (ActivitiesAdapter.ViewHolder) feed.getChildViewHolder(row(feed, 0));

        // The first click is a like, stored as vote 1 for 10 and this user; the second click on
        // the same holder is an unlike, which the server's state records as -1.
        holder.getBinding().actionsLayout.performClick();
        Screens.waitFor(() -> server.state().social.vote(10, user.id) == 1);
        holder.getBinding().actionsLayout.performClick();
        Screens.waitFor(() -> server.state().social.vote(10, user.id) == -1);
    }

    @Test
    public void theBadgesCountUnreadNotificationsChatsAndTheCart() throws Exception {
        State.User user = logIn("home11@example.com");
        DashboardFragment home = dashboard(open(0));
        View first = home.requireView().findViewById(R.id.first_icon);
        View second = home.requireView().findViewById(R.id.second_icon);
        // one unread notification and one unread chat
        assertEquals(View.VISIBLE, first.findViewById(R.id.badge_circle_background).getVisibility());
        assertEquals("2", ((TextView) first.findViewById(R.id.badge_number)).getText().toString());

        // The cart icon's badge stays hidden while the cart is empty.
        assertEquals(View.GONE, second.findViewById(R.id.badge_circle_background).getVisibility());
        RecyclerView bestsellers = home.requireView().findViewById(R.id.bestseller_recyclerView);
        // Adds the book in row 0; bookId is read from the first collection's first book, which row
        // 0 shows before any switch.
        row(bestsellers, 0).findViewById(R.id.bestseller_add_to_cart).performClick();
        int bookId = home.getBestsellerData().get(0).getBooks().get(0).getId();
        Screens.waitFor(() -> server.state().commerce.cartBookIds(user.id).contains(bookId));

        // A second HomeActivity is opened so the cart badge is drawn from a fresh load after the
        // add; the badge must become visible and read 1.
        View cart = dashboard(open(0)).requireView().findViewById(R.id.second_icon);
        Screens.waitFor(() -> cart.findViewById(R.id.badge_circle_background).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) cart.findViewById(R.id.badge_number)).getText().toString());
    }

    @Test
    public void thePremiumOfferFollowsTheSubscriptionAndTheTrial() throws Exception {
        logIn("home10@example.com");
        HomeActivity activity = open(0);
        DashboardFragment home = dashboard(activity);
        View offer = home.requireView().findViewById(R.id.premium_banner);
        assertEquals(View.VISIBLE, offer.getVisibility());
        offer.performClick();
        Intent intent = next(activity);
        assertEquals(SubscriptionPaymentMethodActivity.class.getName(), intent.getComponent().getClassName());
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails instead of passing by default.
        assertTrue(intent.getBooleanExtra("IS_TRIAL_AVAILABLE_EXTRA", false));
        assertFalse(intent.getBooleanExtra("IS_SUBSCRIPTION_ACTIVE_EXTRA", true));

        State.User subscriber = logIn("home14@example.com");
        // Set on the server before the dashboard opens, so the load that follows sees an active
        // subscription; it both hides the banner and sets the subscriber flag in AppPreferences.
        server.state().commerce.setSubscriptionActive(subscriber.id, true);
        DashboardFragment subscribed = dashboard(open(0));
        assertEquals(View.GONE, subscribed.requireView().findViewById(R.id.premium_banner).getVisibility());
        assertTrue(AppPreferences.isUserSubscriber());
    }

    @Test
    public void theBestsellerSwitchShowsTheMonthAndSeeAllOpensIt() throws Exception {
        logIn("ana@example.com");
        HomeActivity activity = open(0);
        DashboardFragment home = dashboard(activity);
        // The left choice is expected to list 3 books and the right one 5; the switch changes the
        // adapter at once, without a wait.
        Screens.waitFor(() -> home.bestSellerAdapter.getItemCount() == 3);
        home.requireView().findViewById(R.id.switcher_fiction_nonfiction).findViewById(R.id.right_choice).performClick();
        assertEquals(5, home.bestSellerAdapter.getItemCount());
        home.requireView().findViewById(R.id.bestseller_title).findViewById(R.id.action_container).performClick();
        Intent intent = next(activity);
        assertEquals(BooksByCollectionActivity.class.getName(), intent.getComponent().getClassName());
        // See all then opens the collection at index 1, the one the switch picked.
        assertEquals(home.getBestsellerData().get(1).getId(), intent.getIntExtra("CLICKED_COLLECTION", -1));
    }

    @Test
    public void theDashboardsEntriesOpenSearchCartActivitiesAndACollection() throws Exception {
        logIn("ana@example.com");
        HomeActivity activity = open(0);
        DashboardFragment home = dashboard(activity);
        View view = home.requireView();
        view.findViewById(R.id.searchbar_clickview).performClick();
        // Each started call takes one intent off the queue, so the three clicks are checked one by
        // one in order.
        assertEquals(SearchActivity.class.getName(), started(activity));
        view.findViewById(R.id.second_icon).performClick();
        assertEquals(CartActivity.class.getName(), started(activity));
        view.findViewById(R.id.recommended_title).findViewById(R.id.action_container).performClick();
        Intent collection = next(activity);
        assertEquals(BooksByCollectionActivity.class.getName(), collection.getComponent().getClassName());
        // The recommended title's see-all opens the recommended collection by its id.
        assertEquals(home.homeMainResponse.getRecommendedCollection().getId(), collection.getIntExtra("CLICKED_COLLECTION", -1));
    }

    // ---- bookstore ----

    @Test
    public void aBestsellerOfTheBookstoreGoesIntoTheCart() throws Exception {
        State.User user = logIn("home12@example.com");
        BookstoreFragment store = bookstore(open(2));
        RecyclerView list = store.requireView().findViewById(R.id.bestseller_recyclerView);
        // Row 1 is index 1 of the first bestseller collection, the one the bookstore shows before
        // any switch.
        row(list, 1).findViewById(R.id.bestseller_add_to_cart).performClick();
        int bookId = store.bookstoreMainResponse.getBestsellersCollections().get(0).getBooks().get(1).getId();
        Screens.waitFor(() -> server.state().commerce.cartBookIds(user.id).contains(bookId));
    }

    @Test
    public void followingTheAuthorOfABookFromItsOptions() throws Exception {
        State.User user = logIn("home12@example.com");
        BookstoreFragment store = bookstore(open(2));
        RecyclerView list = store.requireView().findViewById(R.id.bestseller_recyclerView);
        // The options button opens a dialog; follow_author in it follows the first author of the
        // book in row 0.
        row(list, 0).findViewById(R.id.bestseller_options).performClick();
        int authorId = store.bookstoreMainResponse.getBestsellersCollections().get(0).getBooks().get(0).getAuthors().get(0).getId();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.follow_author).performClick();
        Screens.waitFor(() -> server.state().social.followsAuthorOf(user.id, authorId));
    }

    @Test
    public void theBookstoreSwitchShowsTheMonthAndSeeAllOpensIt() throws Exception {
        logIn("ana@example.com");
        HomeActivity activity = open(2);
        BookstoreFragment store = bookstore(activity);
        store.requireView().findViewById(R.id.switcher_fiction_nonfiction).findViewById(R.id.right_choice).performClick();
        // After the switch the adapter holds the second collection's books, so the counts must
        // match.
        assertEquals(store.bookstoreMainResponse.getBestsellersCollections().get(1).getBooks().size(),
            store.bestSellerAdapter.getItemCount());
        // On the bookstore the title view itself takes the tap, while on the dashboard the
        // action_container inside the title is clicked.
        store.requireView().findViewById(R.id.bestseller_title).performClick();
        Intent intent = next(activity);
        assertEquals(BooksByCollectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(store.bookstoreMainResponse.getBestsellersCollections().get(1).getId(),
            intent.getIntExtra("CLICKED_COLLECTION", -1));
    }

    @Test
    public void aPopularGenreOpensItsBooks() throws Exception {
        logIn("ana@example.com");
        HomeActivity activity = open(2);
        BookstoreFragment store = bookstore(activity);
        RecyclerView genres = store.requireView().findViewById(R.id.popular_genres_recyclerView);
        row(genres, 0).findViewById(R.id.popular_genres_container).performClick();
        Intent intent = next(activity);
        assertEquals(BooksByCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The first popular genre is expected to carry category id 1.
        assertEquals(1, intent.getIntExtra("CLICKED_CATEGORY", -1));
    }

    // ---- my books ----

    private static RecyclerView myBooks(HomeActivity activity, int count) throws Exception {
        // Checks in order that the fragment is MyBooksFragment, that its view exists and that its
        // list has an adapter, because each of these appears later than the one before. The >=
        // count lets callers ask for a minimum while later loads may add rows.
        Screens.waitFor(() -> shown(activity) instanceof MyBooksFragment && shown(activity).getView() != null
            && ((RecyclerView) shown(activity).getView().findViewById(R.id.my_books_recyclerView)).getAdapter() != null
            && ((RecyclerView) shown(activity).getView().findViewById(R.id.my_books_recyclerView)).getAdapter().getItemCount() >= count);
        return shown(activity).getView().findViewById(R.id.my_books_recyclerView);
    }

    private static String title(RecyclerView list, int position) {
        // The row is laid out through row first, so any position within the 6000 px height can be
        // read.
        return ((TextView) row(list, position).findViewById(R.id.my_books_book)).getText().toString();
    }

    @Test
    public void aTappedBookOfTheLibraryIsDownloadedAndOpened() throws Exception {
        logIn("home13@example.com");
        HomeActivity activity = open(1);
        RecyclerView list = myBooks(activity, 2);
        row(list, 0).findViewById(R.id.my_books_container).performClick();
        // Book 5 is the first row for home13; tapping it downloads the file and stores the book as
        // continue-reading under user id 13.
        Screens.waitFor(() -> BookFileHelper.Companion.isBookDownloaded(5, activity));
        assertEquals(5, AppPreferences.getContinueReadingBook("13").getId());
    }

    @Test
    public void aBookIsDeletedFromTheLibraryThroughItsOptions() throws Exception {
        State.User user = logIn("home13@example.com");
        HomeActivity activity = open(1);
        RecyclerView list = myBooks(activity, 3);
        // Checked before deleting, so the row removed is the book with id 3 on the server.
        assertEquals("Kapija od magle", title(list, 1));
        row(list, 1).findViewById(R.id.my_books_options).performClick();
        // Two dialogs open in turn: the book's options, then a yes/no confirmation from the delete
        // row.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_delete_book).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // progressOf returning -1 is taken as the book being gone from the library, and the list
        // must shrink from 3 to 2 rows.
        Screens.waitFor(() -> server.state().catalog.progressOf(user.id, 3) == -1 && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theFilterSortsTheLibraryByTitle() throws Exception {
        logIn("home13@example.com");
        HomeActivity activity = open(1);
        myBooks(activity, 2);
        shown(activity).getView().findViewById(R.id.filter_button).performClick();
        // The filter dialog is fetched anew each time it opens; title_desc should put Zimski
        // vozovi first and title_asc Gradovi na Dunavu.
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.title_desc_container).performClick();
        filter.findViewById(R.id.confirm_filter_button).performClick();
        // The list is looked up again inside the condition, so the check reads whatever list the
        // fragment shows after the filter.
        Screens.waitFor(() -> "Zimski vozovi".equals(title(
            (RecyclerView) shown(activity).getView().findViewById(R.id.my_books_recyclerView), 0)));

        shown(activity).getView().findViewById(R.id.filter_button).performClick();
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.title_asc_container).performClick();
        filter.findViewById(R.id.confirm_filter_button).performClick();
        Screens.waitFor(() -> "Gradovi na Dunavu".equals(title(
            (RecyclerView) shown(activity).getView().findViewById(R.id.my_books_recyclerView), 0)));
    }

    @Test
    public void theGridViewShowsTheLibraryThreeToARowAndATapDownloadsTheBook() throws Exception {
        logIn("home13@example.com");
        HomeActivity activity = open(1);
        myBooks(activity, 2);
        shown(activity).getView().findViewById(R.id.filter_button).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.grid_type_container).performClick();
        filter.findViewById(R.id.confirm_filter_button).performClick();
        // After grid is chosen the list is looked up again; each item is a row of up to three
        // books, so this library fills one row.
        RecyclerView grid = myBooks(activity, 1);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // The whole library as the fragment's view model holds it; the grid row's books must be
        // that same list in the same order.
        List<BookResponseModel> library = MyBooksFragment.getViewModel((MyBooksFragment) shown(activity)).booksLiveData.getValue().getBooks();
        assertEquals(library, ((MyBookGridHolder) grid.getChildViewHolder(row(grid, 0))).getBooks());
        // Tapping the second cell must download library.get(1), the book shown in that cell.
        row(grid, 0).findViewById(R.id.second_book_in_row).performClick();
        Screens.waitFor(() -> BookFileHelper.Companion.isBookDownloaded(library.get(1).getId(), activity));
    }

    // ---- profile tab ----

    @Test
    public void theProfileTabShowsTheUserAndItsEntriesOpenTheirScreens() throws Exception {
        logIn("home10@example.com");
        HomeActivity activity = open(3);
        UserProfileFragment profile = profileTab(activity);
        View view = profile.requireView();
        // Values from home10's seeded profile: status text, one book, one read and two hours of
        // reading.
        assertEquals("home10", ((TextView) view.findViewById(R.id.fragment_username)).getText().toString());
        assertEquals("Reading on the tram", ((TextView) view.findViewById(R.id.fragment_status_message)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.fragment_books_number)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.fragment_read_number)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.fragment_hours_of_reading_number)).getText().toString());

        // Each click is followed by started, which takes that click's intent off the queue, so
        // each entry is matched to its own screen.
        view.findViewById(R.id.fragment_profile_my_wish_list_title).findViewById(R.id.action_container).performClick();
        assertEquals(WishlistActivity.class.getName(), started(activity));
        view.findViewById(R.id.fragment_user_profile_add_friend_button).performClick();
        assertEquals(FriendListActivity.class.getName(), started(activity));
        view.findViewById(R.id.fragment_profile_my_trophies_title).findViewById(R.id.action_container).performClick();
        assertEquals(MyTropiesListActivity.class.getName(), started(activity));
        view.findViewById(R.id.fragment_wheel_icon).performClick();
        assertEquals(ProfileOptionsActivity.class.getName(), started(activity));

        // the wishlist is empty: its button goes to the bookstore tab
        assertEquals(View.VISIBLE, view.findViewById(R.id.fragment_empty_wishlist).getVisibility());
        view.findViewById(R.id.fragment_go_to_bookstore_button).performClick();
        Intent store = next(activity);
        assertEquals(HomeActivity.class.getName(), store.getComponent().getClassName());
        // Building HomeActivity from the captured intent and waiting through bookstore shows that
        // the intent selects the bookstore tab.
        HomeActivity again = build(HomeActivity.class, store);
        bookstore(again);
    }

    // ---- settings hub ----

    @Test
    public void theSettingsRowsOpenTheirScreensAndTermsAndLicencesShowTheirText() throws Exception {
        logIn("home10@example.com");
        ProfileOptionsActivity hub = settingsHub();
        // Pairs of a row's view id and the screen its click must start.
        List<Object[]> rows = Arrays.asList(
            new Object[]{R.id.change_password, ChangePasswordActivity.class},
            new Object[]{R.id.privacy_options, PrivacyActivity.class},
            new Object[]{R.id.payment_methods, PaymentMethodsActivity.class},
            new Object[]{R.id.options_license, LicenseContentActivity.class},
            new Object[]{R.id.options_terms_conditions, TermsConditionsActivity.class},
            new Object[]{R.id.options_wishlist, WishlistActivity.class},
            new Object[]{R.id.options_my_friends, FriendListActivity.class},
            new Object[]{R.id.options_notifications, NotificationCenterActivity.class},
            new Object[]{R.id.favorites, SelectedFavoriteAuthorsGenresActivity.class},
            new Object[]{R.id.membership, MyMembershipActivity.class},
            new Object[]{R.id.payment_info, PaymentsInfoActivity.class},
            new Object[]{R.id.device_management, DeviceManagementActivity.class});
        Intent terms = null;
        Intent license = null;
        // next after each click takes that click's intent off the queue, so a row that starts
        // nothing or the wrong screen fails on its own pair. The terms and licence intents are
        // kept so those screens can be opened below with their extras.
        for (Object[] row : rows) {
            hub.findViewById((Integer) row[0]).performClick();
            Intent intent = next(hub);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            if (row[1] == TermsConditionsActivity.class) terms = intent;
            if (row[1] == LicenseContentActivity.class) license = intent;
        }

        TermsConditionsActivity termsScreen = build(TermsConditionsActivity.class, terms);
        // The shown text must equal the whole string resource.
        assertEquals(termsScreen.getString(R.string.terms_and_conditions_content),
            ((TextView) termsScreen.findViewById(R.id.terms_text)).getText().toString());
        LicenseContentActivity licenseScreen = build(LicenseContentActivity.class, license);
        assertEquals(licenseScreen.getString(R.string.license_content),
            ((TextView) licenseScreen.findViewById(R.id.license_text)).getText().toString());

        hub.findViewById(R.id.profile_options_back_icon).performClick();
        // The back icon must finish the hub.
        assertTrue(hub.isFinishing());
    }

    // ---- continue reading and currency ----

    @Test
    public void aBookBeingReadShowsItsProgressAndATapOpensIt() throws Exception {
        logIn("ana@example.com");
        HomeActivity activity = open(0);
        DashboardFragment home = dashboard(activity);
        // ana has one book in progress: Leto na reci at 35%, book id 1, which the tap must
        // download.
        Screens.waitFor(() -> home.resumeReadingAdapter.getItemCount() == 1);
        View book = row(home.requireView().findViewById(R.id.resume_reading_recyclerView), 0);
        assertEquals("Leto na reci", ((TextView) book.findViewById(R.id.current_progress_title)).getText().toString());
        assertEquals("35%", ((TextView) book.findViewById(R.id.current_progress_percentage)).getText().toString());
        book.performClick();
        Screens.waitFor(() -> BookFileHelper.Companion.isBookDownloaded(1, activity));
    }

    @Test
    public void theCurrencyInForceIsMarkedAndShownAgainAfterAChoice() throws Exception {
        logIn("home11@example.com");
        ProfileOptionsActivity hub = settingsHub();
        // The currency response is awaited first, so the dialog opens with its rows.
        Screens.waitFor(() -> ProfileOptionsActivity.obtainViewModel(hub).currencyResponse.getValue() != null);
        hub.findViewById(R.id.options_currency_selection).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.currency_list);
        // Row 0 is the currency in force and carries the check image; Euro in row 1 is unmarked.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.checked_img).getVisibility());
        View euro = row(list, 1);
        assertEquals("Euro (EUR)", ((TextView) euro.findViewById(R.id.currency_name)).getText().toString());
        assertEquals(View.GONE, euro.findViewById(R.id.checked_img).getVisibility());
        euro.performClick();
        // The choice is sent to the server; the repository's loading flag turning false marks the
        // end of that request.
        Screens.waitFor(() -> Boolean.FALSE.equals(ProfileOptionsActivity.obtainViewModel(hub).repository.getLoadingLiveData().getValue()));

        // A new hub loads the currencies again; the chosen Euro must then show as the row's
        // description and come first in the list, marked.
        ProfileOptionsActivity again = settingsHub();
        Screens.waitFor(() -> ProfileOptionsActivity.obtainViewModel(again).currencyResponse.getValue() != null);
        assertEquals("Euro (EUR)", ((TextView) again.findViewById(R.id.options_currency_selection).findViewById(R.id.options_desc)).getText().toString());
        again.findViewById(R.id.options_currency_selection).performClick();
        View marked = row(ShadowDialog.getLatestDialog().findViewById(R.id.currency_list), 0);
        assertEquals("Euro (EUR)", ((TextView) marked.findViewById(R.id.currency_name)).getText().toString());
        assertEquals(View.VISIBLE, marked.findViewById(R.id.checked_img).getVisibility());
    }

    @Test
    public void theOfflineCopyOfABookIsDeletedThroughItsOptionsAndTheBookStays() throws Exception {
        State.User user = logIn("home13@example.com");
        HomeActivity activity = open(1);
        RecyclerView list = myBooks(activity, 2);
        // The id is read before any change, so the checks below refer to the same book.
        int bookId = ((BookHolder) list.getChildViewHolder(row(list, 0))).getBook().getId();
        row(list, 0).findViewById(R.id.my_books_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_download_offline).performClick();
        // After download offline, the holder's book reports itself downloaded.
        Screens.waitFor(() -> ((BookHolder) list.getChildViewHolder(row(list, 0))).getBook().getDownloaded());

        row(list, 0).findViewById(R.id.my_books_options).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // While a copy is on the device, the download option is hidden.
        assertEquals(View.GONE, options.findViewById(R.id.my_book_download_offline).getVisibility());
        options.findViewById(R.id.my_book_delete_offline).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // Only the file goes: isBookDownloaded is false at once, while the server still has
        // progress of 0 or more, so the book stays in the library.
        assertFalse(BookFileHelper.Companion.isBookDownloaded(bookId, activity));
        assertTrue(server.state().catalog.progressOf(user.id, bookId) >= 0);
        row(list, 0).findViewById(R.id.my_books_options).performClick();
        // With the copy gone, the download option shows again.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.my_book_download_offline).getVisibility());
    }

    @Test
    public void aBookMarkedAsReadThroughItsOptionsIsReportedRead() throws Exception {
        State.User user = logIn("home13@example.com");
        HomeActivity activity = open(1);
        RecyclerView list = myBooks(activity, 2);
        int bookId = ((BookHolder) list.getChildViewHolder(row(list, 1))).getBook().getId();
        row(list, 1).findViewById(R.id.my_books_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_mark_as_read).performClick();
        // Marking the book as read must set the server's progress for it to 100.
        Screens.waitFor(() -> server.state().catalog.progressOf(user.id, bookId) == 100);
    }
}
