/*
 * Drives BookDetailsActivity under Robolectric against the replacement server. Each test opens the
 * screen for one book id and waits until its details response is set. It then clicks a control and
 * checks either the server's state or the files written under the app's external files folder.
 * setUp signs in one user and grants storage permissions before any screen is built. The user's id
 * is used both in server lookups and in the epub file names, and the browse tests reuse shows to
 * find visible text in a view tree.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.EncryptDecryptHelperKt;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import server.ReplacementServer;
import server.State;

import static org.robolectric.Shadows.shadowOf;

/** The book screen's jobs: details, wishlist, sample and book files, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private ReplacementServer server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        user = Screens.logIn("marko@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow so checks for these two permissions succeed when the
        // screen saves sample and book files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private BookDetailsActivity open(int bookId) throws Exception {
        // The screen reads the book to show from the BOOK_ID extra; setup() takes it through
        // create, start and resume so it begins loading right away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class).putExtra("BOOK_ID", bookId);
        BookDetailsActivity activity = Robolectric.buildActivity(BookDetailsActivity.class, intent).setup().get();
        // Tests read bookDetailsMainResponse directly, so the helper returns only once that field
        // is set.
        Screens.waitFor(() -> activity.bookDetailsMainResponse != null);
        return activity;
    }

    /**
     * Searches the tree depth first and returns true at the first TextView that is VISIBLE and
     * whose text equals text exactly; contentEquals compares with any CharSequence, so styled text
     * matches too. Only the TextView's own visibility is checked, not its parents'.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aBookShowsItsDetailsAuthorAndReviews() throws Exception {
        BookDetailsActivity activity = open(3);
        assertEquals("Kapija od magle", activity.bookDetailsMainResponse.getBook().getTitle());
        assertEquals("Petar Ilic", activity.bookDetailsMainResponse.getBook().getAuthors().get(0).getName());
        assertEquals("Zmajev cuvar", activity.bookDetailsMainResponse.getBook().getAuthorBooks().get(0).getTitle());
        assertTrue(activity.bookDetailsMainResponse.getBook().getLatestReviews().size() >= 2);
        View root = activity.getWindow().getDecorView();
        // Polled rather than asserted once, since the views may be filled after the response field
        // is set.
        Screens.waitFor(() -> shows(root, "Kapija od magle") && shows(root, "Petar Ilic"));
    }

    @Test
    public void theHeartPutsTheBookOnTheWishlist() throws Exception {
        BookDetailsActivity activity = open(2);
        assertFalse(server.state().catalog.onWishlist(user.id, 2));
        activity.findViewById(R.id.add_to_wishlist_button).performClick();
        Screens.waitFor(() -> server.state().catalog.onWishlist(user.id, 2));
        Screens.waitFor(() -> activity.isBookOnWishList);
    }

    @Test
    public void aSampleIsSavedAsAPlainEpub() throws Exception {
        BookDetailsActivity activity = open(5);
        activity.findViewById(R.id.download_sample).performClick();
        // The file name joins the book id and the user id: book 5 for a user with id 7 is
        // 5_7_secured.epub in the samples folder.
        File sample = new File(activity.getExternalFilesDir("samples"), "5_" + user.id + "_secured.epub");
        Screens.waitFor(sample::exists);
        // The file can exist while still empty, so the test also waits for data before reading it.
        Screens.waitFor(() -> sample.length() > 0);
        byte[] bytes = Files.readAllBytes(sample.toPath());
        // EPUB files are ZIP archives, which begin with the bytes P and K, so the sample is stored
        // unencrypted.
        assertEquals('P', bytes[0]);
        assertEquals('K', bytes[1]);
    }

    @Test
    public void aSubscriberDownloadsTheBookThatTheAppDecrypts() throws Exception {
        // Set on the server before the screen opens, so the details response already marks the
        // user as premium, as the next assertion checks.
        server.state().commerce.setSubscriptionActive(user.id, true);
        try {
            BookDetailsActivity activity = open(5);
            assertTrue(activity.bookDetailsMainResponse.getBook().getPremiumUser());
            activity.findViewById(R.id.add_to_cart).performClick();
            String path = activity.getExternalFilesDir("books") + File.separator + "5_" + user.id + "_secured.epub";
            Screens.waitFor(() -> new File(path).length() > 0);
            byte[] stored = Files.readAllBytes(new File(path).toPath());
            // The stored book must not begin with the ZIP signature, which shows it was written
            // encrypted; decryptFile must then give the readable epub back.
            assertFalse(stored[0] == 'P' && stored[1] == 'K');
            byte[] epub = EncryptDecryptHelperKt.decryptFile(activity, path);
            assertEquals('P', epub[0]);
            assertEquals('K', epub[1]);
            // ISO-8859-1 maps each byte to one character, so the binary archive can be searched
            // for the EPUB media type text without decoding errors.
            assertTrue(new String(epub, "ISO-8859-1").contains("application/epub+zip"));
        } finally {
            // Reset in finally so the user is back without a subscription for later tests even
            // when an assertion above fails.
            server.state().commerce.setSubscriptionActive(user.id, false);
        }
    }
}
