/*
 * Drives HomeActivity under Robolectric against the server that Screens.server() starts, with ana
 * logged in, and checks what each home tab loads. Each test opens the activity on one tab through
 * the CLICKED_TAB extra. It then waits until the fragment in main_container has its response and
 * its adapters have filled, and compares counts and fields with the server's data. The content
 * arrives after setup returns, so every check comes after a Screens.waitFor and never straight
 * after the activity is built.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.laguna.edenbooks.ui.view.home.BookstoreFragment;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import server.State;

/** The home tabs' feeds: the dashboard, the bookstore and the user's library, from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The user that Screens.logIn returns for ana in setUp.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login, so each test begins with ana's session on a
        // fresh server.
        Screens.server();
        user = Screens.logIn("ana@example.com");
    }

    /**
     * Builds HomeActivity with the tab index in the CLICKED_TAB extra and runs it through setup;
     * the tests use 0 for the dashboard, 1 for My Books and 2 for the bookstore.
     */
    private HomeActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
            .putExtra(HomeActivity.CLICKED_TAB, tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Re-read on every call because the fragment in main_container can be replaced after the
     * activity starts.
     */
    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void theDashboardShowsRecommendedBestsellersAndContinueReading() throws Exception {
        HomeActivity activity = open(0);
        // The instanceof check comes first so that the && short-circuits and the cast only runs
        // once a DashboardFragment is shown.
        Screens.waitFor(() -> shown(activity) instanceof DashboardFragment
            && ((DashboardFragment) shown(activity)).homeMainResponse != null);
        DashboardFragment home = (DashboardFragment) shown(activity);
        // The adapters fill after the response arrives, so the test waits for the bestseller count
        // before reading the other adapters directly.
        Screens.waitFor(() -> home.bestSellerAdapter.getItemCount() == 3);
        assertEquals(3, home.recommendedAdapter.getItemCount());
        assertEquals(2, home.getBestsellerData().size());
        assertEquals(5, home.getBestsellerData().get(1).getBooks().size());
        // ana is a third into "Leto na reci" and has not opened her free book yet
        assertEquals(1, home.resumeReadingAdapter.getItemCount());
        assertEquals("Leto na reci", home.homeMainResponse.getContinueReading().get(0).getTitle());
        assertEquals(35, home.homeMainResponse.getContinueReading().get(0).getReadPercantage());
    }

    @Test
    public void theBookstoreShowsItsSections() throws Exception {
        HomeActivity activity = open(2);
        Screens.waitFor(() -> shown(activity) instanceof BookstoreFragment
            && ((BookstoreFragment) shown(activity)).bookstoreMainResponse != null);
        BookstoreFragment store = (BookstoreFragment) shown(activity);
        Screens.waitFor(() -> store.bestSellerAdapter.getItemCount() == 3);
        assertEquals(2, store.popularGenresAdapter.getItemCount());
        // The cast unboxes the id so that assertEquals compares two numbers instead of an int with
        // a boxed value.
        assertEquals(8, (int) store.bookstoreMainResponse.getFreeBooksCollectionId());
        assertEquals("Price iz kamena", store.bookstoreMainResponse.getInPreparation().get(0).getTitle());
    }

    @Test
    public void myBooksListsTheLibrary() throws Exception {
        HomeActivity activity = open(1);
        // My Books is read through its view, so each step of the chain is checked for null until
        // the fragment's view exists and its recycler has an adapter.
        Screens.waitFor(() -> shown(activity) != null && shown(activity).getView() != null
            && ((RecyclerView) shown(activity).getView().findViewById(R.id.my_books_recyclerView)).getAdapter() != null);
        RecyclerView list = shown(activity).getView().findViewById(R.id.my_books_recyclerView);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // With two books in the library, the empty-list layout must stay hidden.
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.empty_list_layout).getVisibility());
    }
}
