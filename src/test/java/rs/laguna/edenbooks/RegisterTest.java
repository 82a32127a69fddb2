/*
 * Drives the registration screen, built by Robolectric, against the replacement server that
 * Screens.server starts. Each test types into the email and password inputs and clicks register.
 * Each input is a compound view, and its EditText and TextInputLayout are found by the shared ids
 * input_name and input_layout_name. A successful request moves the pager from page 0 to page 1 and
 * leaves the user in the server's state. A taken email raises the server's message as a toast, and
 * an empty field is flagged on its layout before any request.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rs.laguna.edenbooks.ui.view.components.pagerview.PagerComponent;
import rs.laguna.edenbooks.ui.view.register.RegisterActivity;
import server.ReplacementServer;

/** Creating an account, through the app's own classes against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Screens keeps one static server, so users created here stay in its state for later tests in
     * the run.
     */
    private ReplacementServer server;
    private RegisterActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // setup() takes the activity through create, start and resume, so its views can be found
        // right away.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The pager's current item tells the form (0) apart from the page shown after a successful
        // registration (1).
        pager = ((PagerComponent) activity.findViewById(R.id.pager_component)).getViewPager();
    }

    private void type(int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.input_name)).setText(text);
    }

    @Test
    public void createAnAccountThenGoBackToLogin() throws Exception {
        type(R.id.email_input_register, "nova@example.com");
        type(R.id.password_input, "nova-secret");
        activity.findViewById(R.id.register_button).performClick();
        // The answer comes back on the main looper from OkHttp's threads, so the page change only
        // shows once waitFor idles it.
        Screens.waitFor(() -> pager.getCurrentItem() == 1);
        assertNotNull(server.state().userByEmail("nova@example.com"));

        activity.findViewById(R.id.continue_login).performClick();
        // Continue-to-login closes this screen, which shows as isFinishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() throws Exception {
        type(R.id.email_input_register, "ana@example.com");
        type(R.id.password_input, "whatever-1");
        activity.findViewById(R.id.register_button).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The e-mail has already been taken.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() {
        // Snapshot of the server's request count; an unchanged count proves validation stopped the
        // click locally.
        int before = server.requestCount();
        type(R.id.email_input_register, "someone@example.com");
        activity.findViewById(R.id.register_button).performClick();
        TextInputLayout password = activity.findViewById(R.id.password_input).findViewById(R.id.input_layout_name);
        assertNotNull(password.getError());
        // Only the empty field is flagged; the filled email keeps no error.
        assertNull(((TextInputLayout) activity.findViewById(R.id.email_input_register)
            .findViewById(R.id.input_layout_name)).getError());
        assertEquals(before, server.requestCount());
    }
}
