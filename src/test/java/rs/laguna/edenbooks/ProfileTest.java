/*
 * Checks the change-password and privacy screens by building each activity on its own, without
 * navigating to it. Each test runs after the marko account has been logged in on the replacement
 * server. The assertions read that account's server record to see what the app actually sent.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rs.laguna.edenbooks.ui.view.change_password.ChangePasswordActivity;
import rs.laguna.edenbooks.ui.view.privacy.PrivacyActivity;
import server.ReplacementServer;
import server.State;

/** Profile settings (password, privacy) through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Kept from setUp; starting the replacement server makes the app's requests reach it.
     */
    private ReplacementServer server;
    /**
     * Server record of the marko account; its password and privacyBook fields show what the app
     * saved.
     */
    private State.User marko;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        marko = Screens.logIn("marko@example.com");
    }

    /**
     * The password fields are included layouts, so the text goes into each one's inner input.
     */
    private static void type(ChangePasswordActivity activity, int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.change_pass_input_name)).setText(text);
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        // Built straight away, without navigation; the logged-in session from setUp supplies the
        // account.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.old_password_input, "not-the-password");
        type(activity, R.id.new_password_input, "marko-new-secret");
        type(activity, R.id.repeat_new_password_input, "marko-new-secret");
        activity.findViewById(R.id.save_new_password_button).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The server's refusal reaches the user as a toast with this text.
        assertEquals("The old password is not correct.", ShadowToast.getTextOfLatestToast());
        // The refused attempt leaves the stored password as it was.
        assertEquals("marko-secret-2", marko.password);

        // Only the old password is retyped; the new and repeated fields keep their values from the
        // first attempt.
        type(activity, R.id.old_password_input, "marko-secret-2");
        activity.findViewById(R.id.save_new_password_button).performClick();
        Screens.waitFor(() -> "marko-new-secret".equals(marko.password));
        // After a successful change, the screen closes itself.
        Screens.waitFor(activity::isFinishing);
    }

    @Test
    public void choosingOnlyMeForBooksIsSavedOnTheServer() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.my_book_drop_down).findViewById(R.id.drop_down_spinner);
        // Position 1 of the books privacy drop-down is the "only me" choice, saved as privacyBook
        // 1.
        spinner.setSelection(1);
        // A Spinner reports its selection to its listener during layout, so the window is laid out
        // at 1080 by 1920 and the looper idled before waiting for the save.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.waitFor(() -> marko.privacyBook == 1);
    }
}
