/*
 * Robolectric tests that open the search, author and category screens against the replacement
 * server started by Screens.server, with a user signed in through Screens.logIn before each test.
 * Each test builds its activity through start, using intent extras to pick the author, category or
 * language. It then passes conditions on the activity's adapters to Screens.waitFor, because the
 * lists fill only after their data is loaded. Finally it checks the item counts the seeded data
 * should give.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;



import rs.laguna.edenbooks.ui.view.author.AboutAuthorActivity;
import rs.laguna.edenbooks.ui.view.books_by_category.BooksByCategoryActivity;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;
import server.State;

/** Browsing the catalogue: search, an author's page, a category and a language, from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private State.User user;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        user = Screens.logIn("marko@example.com");
    }

    /**
     * Runs the activity through Robolectric's full setup (create, start, resume, visible) with the
     * given intent, so the extras it carries are read exactly as on a device.
     */
    private <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void searchStartsWithBestsellersAndFindsBooksAndAuthors() throws Exception {
        SearchActivity activity = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // Counting before this condition holds would see an empty adapter, since the bestsellers
        // arrive after setup.
        Screens.waitFor(() -> activity.bestsellerAdapter.getItemCount() > 0);
        // every book that sold, most sold first
        assertEquals(7, activity.bestsellerAdapter.getItemCount());
        assertEquals(3, activity.popularSearchesAdapter.getItemCount());

        ((EditText) activity.findViewById(R.id.searchbar).findViewById(R.id.search_edittext)).setText("ilic");
        // Advances the main looper's clock by 600 ms, so that work the typed text posted with a
        // delay of up to that long runs before the results are awaited.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // One author matches the typed text, and the books adapter is checked only after the
        // authors list has filled.
        Screens.waitFor(() -> activity.authorsAdapter.getItemCount() == 1);
        // Petar Ilic's three books
        assertEquals(3, activity.booksAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_container).getVisibility());
    }

    @Test
    public void anAuthorsPageShowsBiographyAndBooks() throws Exception {
        // The extra 3 picks the author; the seeded author with that id is expected to be Ivana
        // Lazic, with two books of her own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutAuthorActivity.class).putExtra("ABOUT_AUTHOR", 3);
        AboutAuthorActivity activity = start(AboutAuthorActivity.class, intent);
        Screens.waitFor(() -> activity.aboutAuthorModel != null);
        assertEquals("Ivana Lazic", activity.aboutAuthorModel.getAuthor().getName());
        Screens.waitFor(() -> activity.authorBooksAdapter.getItemCount() == 2);
        // Similar books are only required to be non-empty, so this holds for any seeded count.
        assertTrue(activity.similarBooksAdapter.getItemCount() > 0);
    }

    @Test
    public void aCategoryAndALanguageListTheirBooks() throws Exception {
        // The same activity lists by category when given CLICKED_CATEGORY; category 2 is expected
        // to hold three books.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), BooksByCategoryActivity.class).putExtra("CLICKED_CATEGORY", 2);
        BooksByCategoryActivity byCategory = start(BooksByCategoryActivity.class, category);
        Screens.waitFor(() -> byCategory.categoriesAdapter.getItemCount() == 3);

        // Given CLICKED_LANGUAGE instead, the same activity lists by language, and language 1 is
        // expected to hold one book.
        Intent language = new Intent(RuntimeEnvironment.getApplication(), BooksByCategoryActivity.class).putExtra("CLICKED_LANGUAGE", 1);
        BooksByCategoryActivity byLanguage = start(BooksByCategoryActivity.class, language);
        Screens.waitFor(() -> byLanguage.categoriesAdapter.getItemCount() == 1);
    }
}
