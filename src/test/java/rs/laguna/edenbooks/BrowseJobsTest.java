/*
 * Walks the app's browse flows under Robolectric. A test signs in, opens a screen through start,
 * clicks a control, reads the intent that click launched with next, and often starts that intent
 * as the following screen. Only the newest started screen stays resumed, because start pauses and
 * stops the earlier one. Results are checked on adapters, on rows laid out by row, and on the
 * replacement server's catalog and commerce state. startPage and ids read the search start page,
 * which the last two tests compare before and after searches and orders.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialogs.SearchFilterDialog;
import app.network.api.ApiService;
import app.network.api.ApiServiceFactory;
import app.util.AppPreferences;
import app.ui.viewholders.BestsellerHolder;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel;
import rs.laguna.edenbooks.ui.view.all_categories.AllCategoriesActivity;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity;
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity;
import rs.laguna.edenbooks.ui.view.components.new_books_view.NewBooksComponent;
import rs.laguna.edenbooks.ui.view.foreign_books.ForeignBooksActivity;
import rs.laguna.edenbooks.ui.view.home.BookstoreFragment;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity;
import server.ReplacementServer;
import server.State;

/** The browse jobs from the home screen on: categories, a collection, foreign books, search and its filter. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * Controllers of the screens started so far; start leaves only the newest one here.
     */
    private final List<ActivityController<?>> running = new ArrayList<>();
    private ReplacementServer server;
    private State.User user;

    /**
     * Fills the server and user fields, so it must run before any helper or check that reads them.
     */
    private void signIn(String email) throws Exception {
        server = Screens.server();
        user = Screens.logIn(email);
    }

    /** Starts the screen; the one below goes to the background and stops hearing events, as on a device. */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Each older screen is paused and then stopped, in lifecycle order, before the new one is
        // built; clearing the list makes sure each is stopped only once.
        for (ActivityController<?> c : running) c.pause().stop();
        running.clear();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        running.add(c);
        return c.get();
    }

    /** The screen the last click started, checked to be cls. */
    private static Intent next(Activity from, Class<?> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each click's intent
        // is read once; if nothing was started it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private BookstoreFragment bookstore() throws Exception {
        // Tab index 2 opens the bookstore tab; the fragment in main_container is looked up on
        // every poll, since it may not be attached when the activity is set up.
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, 2));
        Screens.waitFor(() -> shown(home) instanceof BookstoreFragment && ((BookstoreFragment) shown(home)).bookstoreMainResponse != null);
        return (BookstoreFragment) shown(home);
    }

    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Lays the list out and gives its row at position. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView only makes holders for rows inside its bounds, so it is measured and laid
        // out at a fixed 1080 by 4000 first; a position outside that area gives a null holder and
        // a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private SearchActivity searchFor(String term) throws Exception {
        BookstoreFragment store = bookstore();
        // The search bar only fires an intent; next reads it and start opens SearchActivity by
        // hand.
        store.requireView().findViewById(R.id.searchbar_clickview).performClick();
        Intent intent = next(store.requireActivity(), SearchActivity.class);
        SearchActivity search = start(SearchActivity.class, intent);
        // Waiting for the bestsellers shows the start page has loaded before the term is typed.
        Screens.waitFor(() -> search.bestsellerAdapter.getItemCount() > 0);
        ((EditText) search.findViewById(R.id.search_edittext)).setText(term);
        // Moves the main looper's clock 600 ms ahead so work posted with a delay after the text
        // change runs and the search results can arrive.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Screens.waitFor(() -> search.booksAdapter.getItemCount() > 0);
        return search;
    }

    @Test
    public void allCategoriesShowEachWithItsCountAndOpenOne() throws Exception {
        signIn("marko@example.com");
        BookstoreFragment store = bookstore();
        store.requireView().findViewById(R.id.popular_genres_title).performClick();
        AllCategoriesActivity all = start(AllCategoriesActivity.class, next(store.requireActivity(), AllCategoriesActivity.class));
        // Four categories are expected; row 1 is Fantastika with 3 titles and row 3 has 2, each
        // count compared with the app's own formatted string.
        Screens.waitFor(() -> all.popularGenresAdapter.getItemCount() == 4);
        RecyclerView list = all.findViewById(R.id.all_categories_recyclerview);
        View fantasy = row(list, 1);
        assertTrue(BooksTest.shows(fantasy, "Fantastika"));
        assertTrue(BooksTest.shows(fantasy, all.getString(R.string.number_of_titles, 3)));
        assertTrue(BooksTest.shows(row(list, 3), all.getString(R.string.number_of_titles, 2)));

        fantasy.findViewById(R.id.popular_genres_container).performClick();
        // The id in the extra is the category's, not the row's position: the row at position 1
        // opens category 2.
        assertEquals(2, next(all, BooksByCategoryActivity.class).getIntExtra("CLICKED_CATEGORY", -1));
    }

    @Test
    public void aCategorysBookOpensGoesToTheCartAndItsAuthorIsFollowed() throws Exception {
        signIn("browse40@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksByCategoryActivity.class).putExtra("CLICKED_CATEGORY", 4);
        BooksByCategoryActivity category = start(BooksByCategoryActivity.class, intent);
        // Category 4 holds two books; row 0 is used for every action below.
        Screens.waitFor(() -> category.categoriesAdapter.getItemCount() == 2);
        RecyclerView list = category.findViewById(R.id.categories_recyclerview);

        // "Gradovi na Dunavu" by Ivana Lazic
        row(list, 0).findViewById(R.id.bestseller_add_to_cart).performClick();
        // The cart is read from the server's commerce state for this user, so the click must have
        // reached the server.
        Screens.waitFor(() -> server.state().commerce.cartBookIds(user.id).contains(5));

        row(list, 0).findViewById(R.id.bestseller_options).performClick();
        // The options button opens a dialog, which getLatestDialog picks up so its follow entry
        // can be clicked; author 3 is the book's author.
        ShadowDialog.getLatestDialog().findViewById(R.id.follow_author).performClick();
        Screens.waitFor(() -> server.state().catalog.follows(user.id, 3));

        // its page shows its category, which leads back here
        row(list, 0).findViewById(R.id.bestseller_container).performClick();
        Intent details = next(category, BookDetailsActivity.class);
        assertEquals(5, details.getIntExtra("BOOK_ID", -1));
        // Starting the details screen pauses and stops the category screen through start.
        BookDetailsActivity book = start(BookDetailsActivity.class, details);
        Screens.waitFor(() -> book.bookDetailsMainResponse != null);
        ChipGroup chips = book.findViewById(R.id.category_component).findViewById(R.id.chipGroup);
        // Chips are added after the response arrives, so their count is polled.
        Screens.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("Istorija", ((Chip) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        // The chip links back to the same category id, 4.
        assertEquals(4, next(book, BooksByCategoryActivity.class).getIntExtra("CLICKED_CATEGORY", -1));
    }

    @Test
    public void aCollectionShowsItsBooksTakesOneToTheCartAndReloadsAfterAFollow() throws Exception {
        signIn("browse41@example.com");
        BookstoreFragment store = bookstore();
        store.requireView().findViewById(R.id.recommended_title).performClick();
        Intent intent = next(store.requireActivity(), BooksByCollectionActivity.class);
        // The recommended title opens collection 1, whose screen shows three books.
        assertEquals(1, intent.getIntExtra("CLICKED_COLLECTION", -1));
        BooksByCollectionActivity collection = start(BooksByCollectionActivity.class, intent);
        Screens.waitFor(() -> collection.booksCollectionAdapter.getItemCount() == 3);
        View root = collection.getWindow().getDecorView();
        assertTrue(BooksTest.shows(root, "Preporuka"));
        assertTrue(BooksTest.shows(root, collection.getString(R.string.number_of_books, 3)));
        ImageView banner = collection.findViewById(R.id.collection_banner);
        // The banner image loads apart from the list, so its drawable is polled.
        Screens.waitFor(() -> banner.getDrawable() != null);

        RecyclerView list = collection.findViewById(R.id.collection_books_recyclerview);
        // "Kapija od magle" by Petar Ilic
        row(list, 0).findViewById(R.id.bestseller_add_to_cart).performClick();
        Screens.waitFor(() -> server.state().commerce.cartBookIds(user.id).contains(3));

        // Before the follow, row 0 shows author 2 as not followed, so the final wait proves a
        // reload rather than a stale value.
        assertFalse(((BestsellerHolder) list.findViewHolderForAdapterPosition(0)).bestsellerBook.getAuthors().get(0).getFollowing());
        row(list, 0).findViewById(R.id.bestseller_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.follow_author).performClick();
        // The last wait lays the list out again on each poll and reads the holder bound to row 0
        // at that moment, so it sees the rebound data.
        Screens.waitFor(() -> server.state().catalog.follows(user.id, 2));
        // the list is loaded again and now shows the author as followed
        Screens.waitFor(() -> ((BestsellerHolder) list.getChildViewHolder(row(list, 0))).bestsellerBook.getAuthors().get(0).getFollowing());
    }

    @Test
    public void foreignBooksShowOneStripPerLanguageAndOpenALanguageAndABook() throws Exception {
        signIn("marko@example.com");
        BookstoreFragment store = bookstore();
        store.requireView().findViewById(R.id.foreign_books_title).performClick();
        ForeignBooksActivity foreign = start(ForeignBooksActivity.class, next(store.requireActivity(), ForeignBooksActivity.class));
        // Two language strips: English at row 0 and Deutsch at row 1.
        Screens.waitFor(() -> foreign.foreignBooksCollectionAdapter.getItemCount() == 2);
        RecyclerView list = foreign.findViewById(R.id.foreign_books_collection_recyclerView);
        View english = row(list, 0);
        assertTrue(BooksTest.shows(english, "English"));
        assertTrue(BooksTest.shows(row(list, 1), "Deutsch"));
        // a row bound again keeps one divider between its covers
        foreign.foreignBooksCollectionAdapter.notifyDataSetChanged();
        english = row(list, 0);
        // Binding a row again must not stack a second divider on its inner list, so exactly one
        // item decoration remains.
        assertEquals(1, ((RecyclerView) english.findViewById(R.id.foreign_books_list_recyclerView)).getItemDecorationCount());

        english.findViewById(R.id.foreign_books_list_title).performClick();
        Intent language = next(foreign, BooksByCategoryActivity.class);
        // The language title opens BooksByCategoryActivity with CLICKED_LANGUAGE 1 rather than a
        // category id; that screen then lists one English book.
        assertEquals(1, language.getIntExtra("CLICKED_LANGUAGE", -1));
        BooksByCategoryActivity books = start(BooksByCategoryActivity.class, language);
        Screens.waitFor(() -> books.categoriesAdapter.getItemCount() == 1);
        assertTrue(BooksTest.shows(books.getWindow().getDecorView(), "English"));

        // "The Quiet Harbour"
        row(english.findViewById(R.id.foreign_books_list_recyclerView), 0).findViewById(R.id.recommended_container).performClick();
        // The english row still belongs to the foreign books screen, so the click is read from
        // that activity's started intents and gives book 6.
        assertEquals(6, next(foreign, BookDetailsActivity.class).getIntExtra("BOOK_ID", -1));
    }

    @Test
    public void aRecentSearchIsShownAndRunsAgain() throws Exception {
        signIn("marko@example.com");
        SearchActivity first = searchFor("kapija");
        assertEquals(1, first.booksAdapter.getItemCount());
        // The intent is copied before finish so the search screen can be started anew, this time
        // showing the stored history.
        Intent again = new Intent(first.getIntent());
        first.finish();

        SearchActivity search = start(SearchActivity.class, again);
        // The history list is visible straight after start, before the start page has loaded.
        assertEquals(View.VISIBLE, search.findViewById(R.id.recent_history_recyclerView).getVisibility());
        Screens.waitFor(() -> search.bestsellerAdapter.getItemCount() > 0);
        View recent = row(search.findViewById(R.id.recent_history_recyclerView), 0);
        assertTrue(BooksTest.shows(recent, "kapija"));
        // Clicking the recent term puts it back in the search box; the looper is again moved 600
        // ms ahead before the single result returns.
        recent.performClick();
        assertEquals("kapija", ((EditText) search.findViewById(R.id.search_edittext)).getText().toString());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Screens.waitFor(() -> search.booksAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result_container).getVisibility());
    }

    @Test
    public void searchShowsAllMatchingBooksAndAuthorsAndOpensThem() throws Exception {
        signIn("marko@example.com");
        // The term ilic matches three books and one author.
        SearchActivity search = searchFor("ilic");

        ((ViewGroup) search.findViewById(R.id.books_title)).findViewById(R.id.action_container).performClick();
        Intent books = next(search, SearchResultsActivity.class);
        // The books action sends SEARCH_RESULTS_IS_FOR_BOOKS true with the term; the authors
        // action below sends false, which is why that check uses true as its default.
        assertTrue(books.getBooleanExtra("SEARCH_RESULTS_IS_FOR_BOOKS", false));
        assertEquals("ilic", books.getStringExtra("SEARCH_RESULTS_TERM"));
        SearchResultsActivity bookResults = start(SearchResultsActivity.class, books);
        Screens.waitFor(() -> bookResults.resultsListAdapter.getItemCount() == 3);
        row(bookResults.findViewById(R.id.results_recyclerview), 0).findViewById(R.id.bestseller_container).performClick();
        // The first book result is book 3.
        assertEquals(3, next(bookResults, BookDetailsActivity.class).getIntExtra("BOOK_ID", -1));

        ((ViewGroup) search.findViewById(R.id.authors_title)).findViewById(R.id.action_container).performClick();
        Intent authors = next(search, SearchResultsActivity.class);
        assertFalse(authors.getBooleanExtra("SEARCH_RESULTS_IS_FOR_BOOKS", true));
        SearchResultsActivity authorResults = start(SearchResultsActivity.class, authors);
        Screens.waitFor(() -> authorResults.resultsListAdapter.getItemCount() == 1);
        View petar = row(authorResults.findViewById(R.id.results_recyclerview), 0);
        assertTrue(BooksTest.shows(petar, "Petar Ilic"));
        petar.findViewById(R.id.searched_author_data_container).performClick();
        // Petar Ilic is author 2.
        assertEquals(2, next(authorResults, AboutAuthorActivity.class).getIntExtra("ABOUT_AUTHOR", -1));
    }

    @Test
    public void searchOpensABookAndAnAuthorAddsToTheCartAndFollows() throws Exception {
        signIn("browse42@example.com");
        SearchActivity search = searchFor("lazic");
        // Authors fill their own list, so that adapter is waited for apart from the books.
        Screens.waitFor(() -> search.authorsAdapter.getItemCount() == 1);
        RecyclerView books = search.findViewById(R.id.books_result_recyclerView);
        RecyclerView authors = search.findViewById(R.id.authors_result_recyclerView);

        // Ivana Lazic's "Gradovi na Dunavu"; her other book is not for sale
        row(books, 0).findViewById(R.id.bestseller_container).performClick();
        assertEquals(5, next(search, BookDetailsActivity.class).getIntExtra("BOOK_ID", -1));
        row(authors, 0).findViewById(R.id.searched_author_data_container).performClick();
        // Ivana Lazic is author 3.
        assertEquals(3, next(search, AboutAuthorActivity.class).getIntExtra("ABOUT_AUTHOR", -1));

        row(books, 0).findViewById(R.id.bestseller_add_to_cart).performClick();
        Screens.waitFor(() -> server.state().commerce.cartBookIds(user.id).contains(5));

        // The author row has its own menu, whose follow entry has a different id from the book
        // row's.
        row(authors, 0).findViewById(R.id.searched_author_three_dots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.author_follow_author).performClick();
        Screens.waitFor(() -> server.state().catalog.follows(user.id, 3));
    }

    @Test
    public void searchResultsAreFilteredSortedAndReset() throws Exception {
        signIn("marko@example.com");
        // The single-letter term matches 8 books in all.
        SearchActivity search = searchFor("i");
        ((ViewGroup) search.findViewById(R.id.books_title)).findViewById(R.id.action_container).performClick();
        SearchResultsActivity results = start(SearchResultsActivity.class, next(search, SearchResultsActivity.class));
        Screens.waitFor(() -> results.resultsListAdapter.getItemCount() == 8);
        RecyclerView list = results.findViewById(R.id.results_recyclerview);

        results.findViewById(R.id.filter_icon).performClick();
        SearchFilterDialog filter = (SearchFilterDialog) ShadowDialog.getLatestDialog();
        Spinner sort = filter.findViewById(R.id.spinner_sorting);
        // Sort position 4 is picked; idling the main looper lets the spinner deliver its selection
        // before the dialog's index is read.
        sort.setSelection(4);
        ShadowLooper.idleMainLooper();
        assertEquals(4, filter.getSortingIndex());
        // Fantastika and Za decu picked, Za decu taken off again
        filter.findViewById(R.id.add_category).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Each add_category click opens a new picker; the first pick at position 1 adds
        // Fantastika, and this one at position 2 adds Za decu as a second chip.
        filter.findViewById(R.id.add_category).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ChipGroup chips = filter.findViewById(R.id.chipGroup);
        assertEquals(2, chips.getChildCount());
        ((Chip) chips.getChildAt(1)).performCloseIconClick();
        // Closing the chip at index 1 removes Za decu and leaves Fantastika.
        assertEquals(1, chips.getChildCount());
        // Reka izdavastvo on
        row(filter.findViewById(R.id.publishers_recyclerview), 1).findViewById(R.id.publisher_switch).performClick();
        // Applying sends the sort, the one category and the one publisher; the 8 results narrow to
        // 3.
        filter.findViewById(R.id.filter_button).performClick();

        // Fantastika by Reka izdavastvo, by title
        Screens.waitFor(() -> results.resultsListAdapter.getItemCount() == 3);
        assertTrue(BooksTest.shows(row(list, 0), "Die Nebelpforte"));
        assertTrue(BooksTest.shows(row(list, 2), "Zmajev cuvar"));
        // The results screen keeps the sort index chosen in the dialog.
        assertEquals(4, results.selectedSortIndex);

        results.findViewById(R.id.filter_icon).performClick();
        SearchFilterDialog again = (SearchFilterDialog) ShadowDialog.getLatestDialog();
        // A reopened dialog still shows the chosen category, so the choices are held by the
        // results screen between dialogs.
        assertEquals(1, ((ChipGroup) again.findViewById(R.id.chipGroup)).getChildCount());
        again.findViewById(R.id.reset_button).performClick();
        // Reset brings all 8 back and clears the sort, category and publisher choices the results
        // screen holds.
        Screens.waitFor(() -> results.resultsListAdapter.getItemCount() == 8);
        assertEquals(0, results.selectedSortIndex);
        assertTrue(results.selectedCategoryIds.isEmpty());
        assertTrue(results.selectedPublisherIds.isEmpty());
    }

    @Test
    public void theDashboardShowsThreeNewBooksThatOpen() throws Exception {
        signIn("marko@example.com");
        // Tab index 0 opens the dashboard.
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, 0));
        Screens.waitFor(() -> shown(home) instanceof DashboardFragment && ((DashboardFragment) shown(home)).homeMainResponse != null);
        NewBooksComponent newBooks = shown(home).requireView().findViewById(R.id.new_books_view);
        for (View slot : new View[] {newBooks.firstItem, newBooks.secondItem, newBooks.thirdItem}) {
            // Each of the three slots must have a width and height above zero in its layout
            // params, so none is collapsed.
            assertTrue(slot.getLayoutParams().width > 0 && slot.getLayoutParams().height > 0);
        }
        // the "Novo" collection: Zimski vozovi, The Quiet Harbour, Die Nebelpforte
        newBooks.secondItem.performClick();
        // The second slot holds the second book of that collection, book 6.
        assertEquals(6, next(home, BookDetailsActivity.class).getIntExtra("BOOK_ID", -1));
    }

    @Test
    public void theRecentSearchesActionClearsThem() throws Exception {
        signIn("marko@example.com");
        SearchActivity first = searchFor("kapija");
        Intent again = new Intent(first.getIntent());
        first.finish();
        SearchActivity search = start(SearchActivity.class, again);
        // After one earlier search, the history holds one entry.
        assertEquals(1, search.searchHistoryAdapter.getItemCount());

        ((ViewGroup) search.findViewById(R.id.recent_history_title)).findViewById(R.id.action_container).performClick();
        // Clearing empties the adapter and hides both the title and the list.
        assertEquals(0, search.searchHistoryAdapter.getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.recent_history_title).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recent_history_recyclerView).getVisibility());
        Intent later = new Intent(search.getIntent());
        search.finish();
        // A fresh screen also starts with no history, so the clearing lasts beyond the screen that
        // did it.
        assertEquals(0, start(SearchActivity.class, later).searchHistoryAdapter.getItemCount());
    }

    @Test
    public void theBestsellersActionShowsAllOfThemInTheBookList() throws Exception {
        signIn("marko@example.com");
        BookstoreFragment store = bookstore();
        store.requireView().findViewById(R.id.searchbar_clickview).performClick();
        SearchActivity search = start(SearchActivity.class, next(store.requireActivity(), SearchActivity.class));
        Screens.waitFor(() -> search.bestsellerAdapter.getItemCount() > 0);

        ((ViewGroup) search.findViewById(R.id.bestseller_title)).findViewById(R.id.action_container).performClick();
        // The action swaps the start container for the results container and fills the books list
        // with the bestsellers.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result_container).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.init_search_container).getVisibility());
        assertEquals(search.bestsellerAdapter.getItemCount(), search.booksAdapter.getItemCount());
        // getSearchMainResponse on the companion reads the screen's response; its first
        // bestseller's title must appear on row 0.
        String top = SearchActivity.Companion.getSearchMainResponse(search).getBestsellers().get(0).getTitle();
        assertTrue(BooksTest.shows(row(search.findViewById(R.id.books_result_recyclerView), 0), top));
    }

    /** The search start page's answer, as the screen shows it. */
    private SearchResultMainResponseModel startPage() throws Exception {
        // Started without extras, like opening search directly.
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        Screens.waitFor(() -> search.bestsellerAdapter.getItemCount() > 0);
        // Read only after the bestsellers arrive, so the field is set by then.
        return search.searchMainResponse;
    }

    /**
     * Keeps the books' order and any duplicates.
     */
    private static List<Integer> ids(List<BookResponseModel> books) {
        List<Integer> ids = new ArrayList<>();
        for (BookResponseModel book : books) ids.add(book.getId());
        return ids;
    }

    @Test
    public void popularSearchesFollowTheTermsSearched() throws Exception {
        signIn("browse43@example.com");
        // Book 5 is not among the popular searches at first.
        assertFalse(ids(startPage().getPopularSearches()).contains(5));
        // "Gradovi na Dunavu", searched twice
        searchFor("dunav");
        // Each searchFor runs a full search from the bookstore, so the term is sent twice.
        searchFor("dunav");
        assertTrue(ids(startPage().getPopularSearches()).contains(5));
    }

    @Test
    public void theStartPagesBestsellersFollowTheOrders() throws Exception {
        signIn("browse43@example.com");
        // "Kapija od magle" and "Zmajev cuvar" sold as many; a free order of the second puts it first
        assertEquals(3, startPage().getBestsellers().get(0).getId());
        // The API is called directly with the bearer token stored by the sign-in, without going
        // through any screen.
        ApiService api = ApiServiceFactory.createApiService(null);
        String token = AppPreferences.getBearerAuthToken();
        // createBookOrder makes an order for book 4; getUserOrders reads that order back for its
        // id, which buyFreeOrder pays, expecting HTTP 200.
        api.createBookOrder(token, 4).execute();
        assertEquals(200, api.buyFreeOrder(token, api.getUserOrders(token).execute().body().getOrder().getId()).execute().code());
        // A new start page now ranks book 4 first.
        assertEquals(4, startPage().getBestsellers().get(0).getId());
    }
}
