/*
 * Drives the forgot-password screen by typing an e-mail into the input inside
 * email_input_forgotpass and clicking next. On success the pager is expected to move to page 1; an
 * unknown address should leave it at 0 with the server's message in a toast. setUp starts the
 * replacement server, builds the activity and keeps its controller so that one test can recreate
 * it. After a recreate the pager must be looked up again, because the old one belongs to the
 * destroyed activity.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rs.laguna.edenbooks.ui.view.components.pagerview.PagerComponent;
import rs.laguna.edenbooks.ui.view.forgot_password.ForgotPasswordActivity;

/** Resetting a forgotten password, through the app's own classes against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * Kept so a test can call recreate and get the new activity instance.
     */
    private ActivityController<ForgotPasswordActivity> controller;
    private ForgotPasswordActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        controller = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        activity = controller.get();
        // The ViewPager lives inside the PagerComponent view and is reached through its getter.
        pager = ((PagerComponent) activity.findViewById(R.id.pager_component)).getViewPager();
    }

    private void askFor(String email) {
        ((EditText) activity.findViewById(R.id.email_input_forgotpass).findViewById(R.id.input_name)).setText(email);
        activity.findViewById(R.id.next).performClick();
    }

    @Test
    public void theConfirmationPageShowsTheTypedEmail() throws Exception {
        askFor("marko@example.com");
        Screens.waitFor(() -> pager.getCurrentItem() == 1);
        String text = ((TextView) activity.findViewById(R.id.forgot2_desc)).getText().toString();
        // The check relies on the description text having exactly 92 characters before the
        // address; rewording the string resource moves the address and fails this test even when
        // the address is right.
        assertEquals("marko@example.com", text.substring(92, 92 + "marko@example.com".length()));
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() throws Exception {
        askFor("nobody@example.com");
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No account uses this e-mail address.", ShadowToast.getTextOfLatestToast());
        // Page 0 means the screen stayed on the form after the error.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backClosesTheScreen() {
        activity.findViewById(R.id.back_button).performClick();
        // isFinishing turns true once finish was called from the back button's handler.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theConfirmationPageStillOpensAfterTheScreenIsRecreated() throws Exception {
        // a rotation: the pager's pages come back from the saved state
        activity = controller.recreate().get();
        // The pager is fetched from the recreated activity; the one from setUp belongs to the
        // destroyed instance.
        pager = ((PagerComponent) activity.findViewById(R.id.pager_component)).getViewPager();
        askFor("marko@example.com");
        Screens.waitFor(() -> pager.getCurrentItem() == 1);
        // contains is used here, so this check does not depend on where the address sits in the
        // text.
        assertTrue(((TextView) activity.findViewById(R.id.forgot2_desc)).getText().toString().contains("marko@example.com"));
    }
}
