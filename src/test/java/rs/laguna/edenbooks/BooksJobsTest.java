/*
 * Drives the book screens under Robolectric against an in-process replacement server, checking
 * both what the screens show and what the server's catalog and commerce state record afterwards.
 * Each test signs a user in, builds the first screen, taps through to the job and uses
 * Screens.waitFor to poll until asynchronous requests have landed. The server state is shared
 * between tests, so tests that toggle a follow or switch a subscription read the state first or
 * set it back.
 */
package rs.laguna.edenbooks;

import static rs.laguna.edenbooks.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.ReaderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.databinding.BookItemBinding;
import app.databinding.PagesCardBinding;
import app.databinding.ReviewItemBinding;
import app.dialogs.AuthorDialog;
import app.dialogs.BookOptionsDialog;
import app.dialogs.DeleteBookDialog;
import app.network.api.ApiServiceFactory;
import app.ui.viewholders.AuthorHolder;
import app.ui.viewholders.BestsellerHolder;
import app.ui.viewholders.BookHolder;
import app.util.AppPreferences;
import app.util.BookProgressFileStore;
import rs.laguna.edenbooks.model.BookWithLastReadLocator;
import rs.laguna.edenbooks.model.ProfileIdModel;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity;
import rs.laguna.edenbooks.ui.view.comments.CommentsListActivity;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.home.MyBooksFragment;
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioDetailsActivity;
import rs.laguna.edenbooks.ui.view.norbelio.NorbeLioListActivity;
import rs.laguna.edenbooks.ui.view.favorite_categories_authors.SelectedFavoriteAuthorsGenresActivity;
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;
import rs.laguna.edenbooks.ui.view.search_results.SearchResultsActivity;
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;
import server.CatalogRoutes;
import server.ReplacementServer;
import server.State;

/** The book area's remaining jobs, each from the screen the program reaches it from (user books20/21). */
@RunWith(RobolectricTestRunner.class)
public class BooksJobsTest {
    private ReplacementServer server;
    private CatalogRoutes catalog;
    private State.User user;

    /**
     * Runs before each test: the server is fetched, the catalog handle taken, a user signed in and
     * external-storage permissions granted so that book downloads and progress files can be
     * written.
     */
    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        catalog = server.state().catalog;
        user = logIn("books20@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Takes the next started activity off the shadow's queue, checks its class and builds it from
     * that same intent, so the extras the caller set reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the details screen for a book id and waits until the loaded response carries that id,
     * so callers see a filled screen.
     */
    private static BookDetailsActivity details(int bookId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class).putExtra("BOOK_ID", bookId);
        BookDetailsActivity activity = Robolectric.buildActivity(BookDetailsActivity.class, intent).setup().get();
        // The wait compares ids instead of testing for null, so a screen still showing an earlier
        // book does not count as loaded.
        Screens.waitFor(() -> activity.bookDetailsMainResponse.getBook().getId() == bookId);
        return activity;
    }

    /**
     * The tab index selects the home tab: tests here use 0 for the dashboard, 1 for My books and 3
     * for the profile.
     */
    private static HomeActivity home(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.CLICKED_TAB, tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The My books tab's row of the book, once the list is shown. */
    private static View myBookRow(HomeActivity myBooks, int bookId) throws Exception {
        // Waits in stages: first for the fragment, its view and the adapter, then for at least one
        // item, since the adapter exists before the answer fills it.
        Screens.waitFor(() -> shown(myBooks) instanceof MyBooksFragment && shown(myBooks).getView() != null
            && ((RecyclerView) shown(myBooks).getView().findViewById(R.id.my_books_recyclerView)).getAdapter() != null);
        RecyclerView list = shown(myBooks).getView().findViewById(R.id.my_books_recyclerView);
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The result is not used; the call is made so that the rows exist as children before they
        // are read below.
        SocialTest.rows(myBooks, Object.class);
        // Only rows attached as children are searched, so a book further down than the laid-out
        // rows raises the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((BookHolder) list.getChildViewHolder(list.getChildAt(i))).getBook().getId() == bookId) return list.getChildAt(i);
        }
        throw new AssertionError("no row of book " + bookId);
    }

    /** The first row a list shows, after laying the screen out. */
    private static View firstRow(Activity activity, int listId) {
        SocialTest.rows(activity, Object.class);
        RecyclerView list = activity.findViewById(listId);
        // With no children the list is measured exactly at 1080 by 1920 and laid out over that
        // area, so at least its first rows are created.
        if (list.getChildCount() == 0) {
            // a list in a weighted slot of a scrolling page gets no height of its own here
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // Returns null if the list still has no child after the forced layout.
        return list.getChildAt(0);
    }

    @Test
    public void ratingABookPostsStarsTitleAndTextAndClosesButNotAnEmptyReview() throws Exception {
        // Book 6 is reviewed from its details screen; the rating screen is reached by the rate
        // button.
        BookDetailsActivity book = details(6);
        book.findViewById(R.id.rate_book_button).performClick();
        BookRateActivity rate = next(book, BookRateActivity.class);

        ((RatingBar) rate.findViewById(R.id.star_rating_bar)).setRating(4f);
        ((EditText) rate.findViewById(R.id.user_title_input)).setText("Mirno");
        // Runs the posted main-thread work so the send button's state reflects the fields set so
        // far.
        ShadowLooper.idleMainLooper();
        // no review text: the send button stays off and sends nothing
        View send = rate.findViewById(R.id.send_rate_button);
        assertFalse(send.isEnabled());
        send.performClick();
        ShadowLooper.idleMainLooper();
        // A null review proves the tap on the disabled button sent nothing.
        assertNull(catalog.reviewOf(user.id, 6));

        ((EditText) rate.findViewById(R.id.user_review_input)).setText("A calm harbour book.");
        ShadowLooper.idleMainLooper();
        // Filling the review text is what turns the button on, given that stars and title were
        // already set.
        assertTrue(send.isEnabled());
        send.performClick();
        Screens.waitFor(rate::isFinishing);
        // The catalog stores a review as stars, title and text joined by "|", so a rating of 4f
        // appears as "4".
        assertEquals("4|Mirno|A calm harbour book.", catalog.reviewOf(user.id, 6));
        assertEquals(View.GONE, rate.findViewById(R.id.book_rate_progressbar_layout).getVisibility());
    }

    /**
     * Finds a review row by its review id among the laid-out rows, or null if none has that id.
     */
    private static ReviewItemBinding review(Activity activity, int id) {
        for (ReviewItemBinding row : SocialTest.rows(activity, ReviewItemBinding.class)) {
            if (row.review.getId() == id) return row;
        }
        return null;
    }

    @Test
    public void allReviewsAreShownVotedOnAndOpenTheReviewer() throws Exception {
        BookDetailsActivity book = details(7);
        // The "all reviews" action sits in the action container inside the title block of the
        // details screen.
        book.findViewById(R.id.book_details_title).findViewById(R.id.action_container).performClick();
        CommentsListActivity comments = next(book, CommentsListActivity.class);
        Screens.waitFor(() -> SocialTest.rows(comments, ReviewItemBinding.class).size() == 2);

        review(comments, 20).upVote.performClick();
        // votesOf counts votes of one sign for a review: 1 for up-votes, -1 for down-votes.
        Screens.waitFor(() -> catalog.votesOf(20, 1) == 1);
        // The second wait checks that the row text is refreshed from the server count after the
        // vote.
        Screens.waitFor(() -> "1".contentEquals(review(comments, 20).upVotesText.getText()));
        review(comments, 21).downVote.performClick();
        Screens.waitFor(() -> catalog.votesOf(21, -1) == 1);
        Screens.waitFor(() -> "1".contentEquals(review(comments, 21).downVotesText.getText()));

        review(comments, 20).userContainer.performClick();
        Intent profile = shadowOf(comments).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The reviewer opens as a friend profile, and the profile id singleton carries the
        // reviewer's id, 3.
        assertTrue(profile.getBooleanExtra("IS_FOR_FRIENDPROFILE", false));
        assertEquals(3, (int) ProfileIdModel.Companion.getInstance().getProfileId());
    }

    @Test
    public void theAuthorPageShowsTheAuthorFollowsUnfollowsAndListsAllBooks() throws Exception {
        BookDetailsActivity book = details(3);
        book.findViewById(R.id.author_name).performClick();
        AboutAuthorActivity author = next(book, AboutAuthorActivity.class);
        Screens.waitFor(() -> author.aboutAuthorModel != null);
        // The author's name must appear somewhere in the screen's view tree, and the body text
        // must match the server's author record.
        assertTrue(BooksTest.shows(author.getWindow().getDecorView(), "Petar Ilic"));
        assertEquals("Petar Ilic writes fantasy for readers of all ages.", author.aboutAuthorModel.getAuthor().getBody());
        Screens.waitFor(() -> author.authorBooksAdapter.getItemCount() == 3);
        assertTrue(author.similarBooksAdapter.getItemCount() > 0);

        // another test may have followed him already: each tap turns the server's state over
        boolean before = catalog.follows(user.id, 2);
        author.findViewById(R.id.like_icon).performClick();
        // Both the server and the screen's isFollowing flag must change before the second tap.
        Screens.waitFor(() -> catalog.follows(user.id, 2) != before && author.isFollowing != before);
        author.findViewById(R.id.like_icon).performClick();
        Screens.waitFor(() -> catalog.follows(user.id, 2) == before && author.isFollowing == before);

        author.findViewById(R.id.books_of_author_title).performClick();
        Intent all = shadowOf(author).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), all.getComponent().getClassName());
        // All the author's books open as search results whose term is the author's name.
        assertEquals("Petar Ilic", all.getStringExtra("SEARCH_RESULTS_TERM"));
    }

    @Test
    public void theAuthorDialogFollowsFromASearchAndUnfollowsFromTheFavourites() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchbar).findViewById(R.id.search_edittext)).setText("lazic");
        // Advances the main looper 600 ms so delayed work started by typing runs and the search is
        // sent.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Screens.waitFor(() -> search.authorsAdapter.getItemCount() == 1);
        // The three-dots button of the single found author opens the author dialog.
        firstRow(search, R.id.authors_result_recyclerView).findViewById(R.id.searched_author_three_dots).performClick();
        AuthorDialog dialog = (AuthorDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ivana Lazic", ((TextView) dialog.findViewById(R.id.dialog_author_author)).getText().toString());
        dialog.findViewById(R.id.author_follow_author).performClick();
        Screens.waitFor(() -> catalog.follows(user.id, 3));
        // Following from the dialog also closes it.
        assertFalse(dialog.isShowing());

        ProfileOptionsActivity options = Robolectric.buildActivity(ProfileOptionsActivity.class).setup().get();
        options.findViewById(R.id.favorites).performClick();
        SelectedFavoriteAuthorsGenresActivity favourites = next(options, SelectedFavoriteAuthorsGenresActivity.class);
        // the seed has books20 following Milena Stankovic (author 1)
        Screens.waitFor(() -> favourites.authorsAdapter.getItemCount() >= 2);
        firstRow(favourites, R.id.favorite_authors_recyclerview);
        RecyclerView list = favourites.findViewById(R.id.favorite_authors_recyclerview);
        // Every laid-out row is checked and the dots of author 1 are clicked; the latest dialog is
        // then that author's.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((AuthorHolder) list.getChildViewHolder(list.getChildAt(i))).author.getId() == 1) {
                list.getChildAt(i).findViewById(R.id.searched_author_three_dots).performClick();
            }
        }
        AuthorDialog followed = (AuthorDialog) ShadowDialog.getLatestDialog();
        assertEquals("Milena Stankovic", followed.author.getName());
        // For an author already followed the same button unfollows, which the server state
        // confirms.
        followed.findViewById(R.id.author_follow_author).performClick();
        Screens.waitFor(() -> !catalog.follows(user.id, 1));
    }

    @Test
    public void theWishlistShowsItsBooksOpensOneAndAnEmptyOneLeadsToTheBookstore() throws Exception {
        ProfileOptionsActivity options = Robolectric.buildActivity(ProfileOptionsActivity.class).setup().get();
        options.findViewById(R.id.options_wishlist).performClick();
        WishlistActivity wishlist = next(options, WishlistActivity.class);
        // This user's wishlist holds one book, so the go-to-bookstore button stays hidden.
        Screens.waitFor(() -> wishlist.myWishlistGridAdapter.getItemCount() == 1);
        assertEquals(View.GONE, wishlist.findViewById(R.id.go_to_bookstore_button).getVisibility());
        // Grid rows hold several books; the first book of the first row is the wishlisted book 6.
        firstRow(wishlist, R.id.my_wishlist_recyclerview).findViewById(R.id.first_book_in_row).performClick();
        Intent book = shadowOf(wishlist).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(6, book.getIntExtra("BOOK_ID", -1));

        // A user with an empty wishlist gets the bookstore button instead.
        logIn("books21@example.com");
        WishlistActivity empty = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        Screens.waitFor(() -> empty.findViewById(R.id.go_to_bookstore_button).getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.go_to_bookstore_button).performClick();
        Intent store = shadowOf(empty).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), store.getComponent().getClassName());
        // The bookstore is home tab 2.
        assertEquals(2, store.getIntExtra(HomeActivity.CLICKED_TAB, -1));
    }

    @Test
    public void bookmarkPagesListByCategoryAndAPageOpensItsBooks() throws Exception {
        HomeActivity dashboard = home(0);
        Screens.waitFor(() -> shown(dashboard) != null && shown(dashboard).getView() != null);
        shown(dashboard).getView().findViewById(R.id.bookmaker_button).performClick();
        NorbeLioListActivity pages = next(dashboard, NorbeLioListActivity.class);
        // The bookmark pages list starts with two pages.
        Screens.waitFor(() -> SocialTest.rows(pages, PagesCardBinding.class).size() == 2);

        pages.findViewById(R.id.book_marker_list_toolbar).findViewById(R.id.toolbar_right_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The category sheet's text view may not be clickable itself, so the walk climbs parents
        // until it reaches the view with a click listener; it assumes one exists.
        View row = findText(sheet.getWindow().getDecorView(), "Fantastika");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Filtering by that category leaves one page.
        Screens.waitFor(() -> SocialTest.rows(pages, PagesCardBinding.class).size() == 1);
        List<PagesCardBinding> cards = SocialTest.rows(pages, PagesCardBinding.class);
        assertEquals("Svet fantastike", cards.get(0).titleText.getText().toString());

        cards.get(0).rootLayout.performClick();
        // Opening a page happens asynchronously, so the test waits for an activity to be queued
        // before taking it.
        Screens.waitFor(() -> shadowOf(pages).peekNextStartedActivity() != null);
        NorbeLioDetailsActivity page = next(pages, NorbeLioDetailsActivity.class);
        Screens.waitFor(() -> BooksTest.shows(page.getWindow().getDecorView(), "Svet fantastike"));
        // pinching the page out makes its text bigger
        TextView body = page.findViewById(R.id.details_body);
        float before = body.getTextSize();
        // The pinch spreads two fingers, and the page's body text must end larger than before.
        pinch(page.findViewById(R.id.constraint_wrapper));
        assertTrue(body.getTextSize() > before);

        Screens.waitFor(() -> !SocialTest.rows(page, BookItemBinding.class).isEmpty());
        // The parent of the first book row's root is the related-books list.
        RecyclerView related = (RecyclerView) ((View) SocialTest.rows(page, BookItemBinding.class).get(0).getRoot().getParent());
        assertEquals(2, related.getAdapter().getItemCount());
        BookItemBinding first = SocialTest.rows(page, BookItemBinding.class).get(0);
        assertEquals(first.mBook.getTitle(), first.titleText.getText().toString());
        SocialTest.rows(page, BookItemBinding.class).get(0).bookContainer.performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first related book is book 3.
        assertEquals(3, details.getIntExtra("BOOK_ID", -1));
    }

    @Test
    public void theBookOptionsOfABestsellerShareToAFriendWishAndFollow() throws Exception {
        HomeActivity dashboard = home(0);
        // Waits until the dashboard fragment shows and its bestseller adapter has items before
        // laying out rows.
        Screens.waitFor(() -> shown(dashboard) instanceof DashboardFragment && ((DashboardFragment) shown(dashboard)).bestSellerAdapter.getItemCount() > 0);
        View row = firstRow(dashboard, R.id.bestseller_recyclerView);
        // The book and its first author are read from the row's holder, so the test does not
        // depend on which bestseller comes first.
        int bookId = ((BestsellerHolder) ((RecyclerView) dashboard.findViewById(R.id.bestseller_recyclerView)).getChildViewHolder(row)).getBestsellerBook().getId();
        int authorId = ((BestsellerHolder) ((RecyclerView) dashboard.findViewById(R.id.bestseller_recyclerView)).getChildViewHolder(row)).getBestsellerBook().getAuthors().get(0).getId();

        row.findViewById(R.id.bestseller_options).performClick();
        BookOptionsDialog options = (BookOptionsDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.add_to_wishlist).performClick();
        Screens.waitFor(() -> catalog.onWishlist(user.id, bookId));

        // The same options dialog is still used after adding to the wishlist; the share action
        // passes the book id as the chat token.
        options.findViewById(R.id.share_book_to_chat).performClick();
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SelectRecipientActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(bookId, share.getIntExtra("CHAT_MESSAGE_TOKEN", -1));

        // Each later option reopens the dialog from the row's options button and uses the newest
        // dialog.
        row.findViewById(R.id.bestseller_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.book_author_information).performClick();
        Intent author = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AboutAuthorActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(authorId, author.getIntExtra("ABOUT_AUTHOR", -1));

        // The follow toggles, so the test only checks that the server state changed from what it
        // was.
        boolean following = catalog.follows(user.id, authorId);
        row.findViewById(R.id.bestseller_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.follow_author).performClick();
        Screens.waitFor(() -> catalog.follows(user.id, authorId) != following);
    }

    @Test
    public void theOptionsOfAnOwnedBookOpenDownloadRateAndDeleteIt() throws Exception {
        HomeActivity myBooks = home(1);
        // One options button is reused: each action below reopens the dialog from it.
        View options = myBookRow(myBooks, 2).findViewById(R.id.my_books_options);

        options.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_see_in_bookstore).performClick();
        Intent store = shadowOf(myBooks).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("BOOK_ID", -1));

        options.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_download_offline).performClick();
        // Offline books are stored as bookId_userId_secured.epub in the books folder; for book 2
        // and a user with id 7 this is 2_7_secured.epub.
        java.io.File file = new java.io.File(myBooks.getExternalFilesDir("books"), "2_" + user.id + "_secured.epub");
        Screens.waitFor(() -> file.length() > 0);

        options.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_rate_book).performClick();
        BookRateActivity rate = next(myBooks, BookRateActivity.class);
        // The rating screen's view model must hold the owned book, id 2.
        assertEquals(2, BookRateActivity.Companion.getViewModelOf(rate).bookDetails.getId());

        options.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_book_delete_book).performClick();
        DeleteBookDialog confirm = (DeleteBookDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes_button).performClick();
        // After the confirmed deletion the catalog reports -1 for the book's progress.
        Screens.waitFor(() -> catalog.progressOf(user.id, 2) == -1);
    }

    @Test
    public void addingABookToTheCartFromItsDetailsPutsItInTheServerCart() throws Exception {
        BookDetailsActivity book = details(5);
        // The book is not flagged for premium users, so the cart button adds it to the server
        // cart.
        assertFalse(book.bookDetailsMainResponse.getBook().getPremiumUser());
        assertFalse(server.state().commerce.cartBookIds(user.id).contains(5));
        book.findViewById(R.id.add_to_cart).performClick();
        Screens.waitFor(() -> server.state().commerce.cartBookIds(user.id).contains(5));
    }

    @Test
    public void anOwnedBookOpensInTheReaderWhichSavesAndReportsThePosition() throws Exception {
        HomeActivity myBooks = home(1);
        View owned = myBookRow(myBooks, 1);
        owned.findViewById(R.id.my_books_container).performClick();

        // the book is downloaded, then opened in the reader
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, open).setup();
        // The reader's content holds a scroll view whose first child's first child is the heading
        // with the book title.
        android.view.ViewGroup scroll = (android.view.ViewGroup) ((android.view.ViewGroup) reader.get().findViewById(android.R.id.content)).getChildAt(0);
        TextView heading = (TextView) ((android.view.ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        assertTrue(heading.getText().toString().startsWith("Leto na reci"));
        // read to the end, then close the reader
        SocialTest.rows(reader.get(), Object.class);
        // Scrolling far past the end reaches the end whatever the text length.
        scroll.scrollTo(0, 1_000_000);
        reader.get().finish();
        // The activity is taken through pause, stop and destroy so the reader's saving on close
        // runs.
        reader.pause().stop().destroy();

        boolean saved = false;
        for (BookWithLastReadLocator entry : BookProgressFileStore.INSTANCE.loadProgressList(myBooks)) {
            // Saved entries are keyed by the file name without .epub, such as 1_7_secured for book
            // 1 and user 7.
            saved |= entry.getBookID().equals("1_" + user.id + "_secured");
        }
        assertTrue(saved);
        // Reading to the end makes the server record 100, which the tab bar then shows as "100%".
        Screens.waitFor(() -> catalog.progressOf(user.id, 1) == 100);
        assertEquals("100%", ((TextView) myBooks.findViewById(R.id.book_percentage_textview)).getText().toString());

        // the tab bar's cover reopens the last book
        myBooks.findViewById(R.id.book_percentage_image).performClick();
        assertEquals(ReaderActivity.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two fingers down 100 px apart, moving apart to 700 px, then up. */
    private static void pinch(View view) {
        // Builds a two-finger gesture at y 800: step 0 puts the fingers at x 450 and 550, 100 px
        // apart, and step 6 at 150 and 850, 700 px apart, 20 ms per step.
        long t = android.os.SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        for (int step = 0; step <= 6; step++) {
            int half = 50 + step * 50;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 500 - half;
            at[0].y = 800;
            at[1].x = 500 + half;
            at[1].y = 800;
            at[0].pressure = at[1].pressure = at[0].size = at[1].size = 1;
            // Step 0 adds the second pointer, whose index 1 is shifted into the action; later
            // steps are moves.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The final up event ends the gesture at the second finger's last x.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 850, 800, 0));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; returns null
     * if none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void onlyTheOwnReviewOffersEdit() throws Exception {
        // Signed in as the author of review 21 but not of review 20.
        logIn("marko@example.com");
        BookDetailsActivity book = details(7);
        book.findViewById(R.id.book_details_title).findViewById(R.id.action_container).performClick();
        CommentsListActivity comments = next(book, CommentsListActivity.class);
        Screens.waitFor(() -> SocialTest.rows(comments, ReviewItemBinding.class).size() == 2);
        // The edit button is hidden on the other user's review and opens the rating screen in edit
        // mode on one's own.
        assertEquals(View.GONE, review(comments, 20).editCommentButton.getVisibility());
        review(comments, 21).editCommentButton.performClick();
        BookRateActivity edit = next(comments, BookRateActivity.class);
        assertTrue(edit.getIntent().getBooleanExtra("EDIT_COMMENT_ACTIVE", false));
        // The review being edited is handed over through LatestReviewsModel's current instance.
        assertEquals(21, (int) LatestReviewsModel.Companion.currentInstance().getId());
    }

    /** Whether the server reports the book as sent to this user in full (the flag every book list carries). */
    private static boolean downloaded(int bookId) throws Exception {
        for (BookResponseModel book : ApiServiceFactory.createApiService(null)
                .searchBooks(AppPreferences.getBearerAuthToken(), null, null, null, null, null, null).execute().body().getBooks()) {
            if (book.getId() == bookId) return book.getDownloaded();
        }
        throw new AssertionError("no book " + bookId);
    }

    @Test
    public void aFreeBookIsDownloadedForFreeIntoTheLibraryAndThenReportedDownloaded() throws Exception {
        // The flag is false before and true after the free download, and the catalog then holds
        // the book with progress 0.
        assertFalse(downloaded(4));
        BookDetailsActivity book = details(4);
        book.findViewById(R.id.add_to_cart).performClick();
        File file = new File(book.getExternalFilesDir("books"), "4_" + user.id + "_secured.epub");
        Screens.waitFor(() -> file.length() > 0);
        assertEquals(0, catalog.progressOf(user.id, 4));
        assertTrue(downloaded(4));
        // a paid book not owned stays closed
        assertEquals(403, ApiServiceFactory.createApiService(null).getSecureDownload(AppPreferences.getBearerAuthToken(), 5, 0).execute().code());
    }

    @Test
    public void theTimeSpentInTheReaderIsReportedAndTheProfileShowsTheHours() throws Exception {
        HomeActivity myBooks = home(1);
        myBookRow(myBooks, 1).findViewById(R.id.my_books_container).performClick();
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class,
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // two and a half hours with the book, then it is closed
        ShadowSystemClock.advanceBy(Duration.ofMinutes(150));
        reader.get().finish();
        reader.pause().stop().destroy();
        // Closing the reader sends the time, so the test waits for the server's count before
        // opening the profile.
        Screens.waitFor(() -> hoursRead() == 2);

        ProfileIdModel.Companion.resetInstance(); // a fresh start shows one's own profile (another test leaves a reviewer's)
        HomeActivity profile = home(3);
        // The hours are read only after the fragment has its profile data.
        Screens.waitFor(() -> shown(profile) instanceof UserProfileFragment && ((UserProfileFragment) shown(profile)).profileData != null);
        assertEquals("2", ((TextView) profile.findViewById(R.id.fragment_hours_of_reading_number)).getText().toString());
    }

    private static int hoursRead() {
        // The IOException is wrapped in an AssertionError so callers such as the waitFor condition
        // need not declare it.
        try {
            return ApiServiceFactory.createApiService(null).getUserProfile(AppPreferences.getBearerAuthToken()).execute().body().getStats().getHoursRead();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theDownloadDialogOfABookClosesWhenItsDownloadFailsAndWhenItEnds() throws Exception {
        State.User subscriber = logIn("books21@example.com");
        // The subscription is on while the details load, then turned off before the tap, so the
        // screen offers the download that the server then refuses.
        server.state().commerce.setSubscriptionActive(subscriber.id, true);
        BookDetailsActivity book = details(3);
        // the subscription ends before the tap: the server refuses the file
        server.state().commerce.setSubscriptionActive(subscriber.id, false);
        book.findViewById(R.id.add_to_cart).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        // The dialog shown for the refused download must close by itself.
        Screens.waitFor(() -> !refused.isShowing());

        server.state().commerce.setSubscriptionActive(subscriber.id, true);
        book.findViewById(R.id.add_to_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second tap with the subscription on opens a new dialog, which closes once the file is
        // written.
        assertTrue(dialog != refused && dialog.isShowing());
        java.io.File file = new java.io.File(book.getExternalFilesDir("books"), "3_" + subscriber.id + "_secured.epub");
        Screens.waitFor(() -> !dialog.isShowing() && file.length() > 0);
        // Leaves the subscription off after the test.
        server.state().commerce.setSubscriptionActive(subscriber.id, false);
    }

    @Test
    public void aProgressFileOfAnotherShapeReadsAsNoSavedPositions() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("books_progress"), "books_progress_positions.json");
        // "{}" is a JSON object where the store expects a list of positions; loading must give an
        // empty list instead of failing.
        java.nio.file.Files.write(file.toPath(), "{}".getBytes());
        assertTrue(BookProgressFileStore.INSTANCE.loadProgressList(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
