/*
 * Drives the sign-in screen against the replacement server, with a fixed ANDROID_ID put into the
 * settings provider before the activity is built. Email login is checked end to end: the progress
 * layout shows at once, then the stored bearer token and user id, the device registered with this
 * device's id and model, and the start of HomeActivity. The Google and Facebook buttons start an
 * activity for result, and the test plays back a result carrying an email or a user id. The app
 * then signs in with the server, and the stored token shows which seeded user it got. Empty
 * fields, the links to other screens and the keyboard spacer are checked without a server answer.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPreferences;
import rs.laguna.edenbooks.ui.view.forgot_password.ForgotPasswordActivity;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.login.LoginActivity;
import rs.laguna.edenbooks.ui.view.register.RegisterActivity;
import server.ReplacementServer;
import server.State;

/** The sign-in screen's jobs, through the app's own classes against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ReplacementServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The same static server serves every test, so seeded users and devices registered by
        // earlier tests stay in its state.
        server = Screens.server();
        // a device always has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.input_name)).setText(text);
    }

    /**
     * Reads back the value put in during setUp, to compare with what the app sent when registering
     * the device.
     */
    private String androidId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Test
    public void logInWithEmailStoresTheTokenAndRegistersThisDevice() throws Exception {
        type(R.id.login_email_input, "jelena@example.com");
        type(R.id.login_password_input, "jelena-secret-3");
        activity.findViewById(R.id.login_button).performClick();
        // The progress overlay is shown synchronously by the click, before any answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_progressbar_layout).getVisibility());

        State.User user = server.state().userByEmail("jelena@example.com");
        View progress = activity.findViewById(R.id.login_progressbar_layout);
        // Waiting on both the device registration reaching the server and the overlay hiding means
        // the checks below see the whole sign-in, not only the first answer.
        Screens.waitFor(() -> !server.state().devicesOf(user.id).isEmpty() && progress.getVisibility() == View.GONE);

        // getBearerAuthToken returns the stored token with the "Bearer " prefix, so it is compared
        // against the seeded access token in that form.
        assertEquals("Bearer " + user.accessToken, AppPreferences.getBearerAuthToken());
        assertEquals(String.valueOf(user.id), AppPreferences.getUserId());
        assertEquals(user.id, activity.loginResponseModel.getUser().getId());
        State.Device device = server.state().devicesOf(user.id).get(0);
        // The device is registered under the ANDROID_ID from setUp and named after Build.MODEL.
        assertEquals(androidId(), device.deviceId);
        assertEquals(Build.MODEL, device.name);
        // getNextStartedActivity takes the intent the screen started after success.
        assertEquals(HomeActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        type(R.id.login_email_input, "ana@example.com");
        type(R.id.login_password_input, "not-her-password");
        activity.findViewById(R.id.login_button).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong e-mail or password.", ShadowToast.getTextOfLatestToast());
        // A rejected login stores no user id.
        assertNull(AppPreferences.getUserId());
    }

    @Test
    public void anEmptyFieldIsCaughtBeforeAnyRequest() throws Exception {
        // Only the email is typed; the password is left empty on purpose.
        int before = server.requestCount();
        type(R.id.login_email_input, "ana@example.com");
        activity.findViewById(R.id.login_button).performClick();
        TextInputLayout layout = activity.findViewById(R.id.login_password_input).findViewById(R.id.input_layout_name);
        assertNotNull(layout.getError());
        // An unchanged request count shows the empty password stopped the click before any network
        // call.
        assertEquals(before, server.requestCount());
    }

    @Test
    public void signInWithGoogle() throws Exception {
        activity.findViewById(R.id.google_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The Google button starts its sign-in for result with request code 0.
        assertEquals(0, started.requestCode);
        // The result carries the picked account's email, which the app sends on to the server.
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
            new Intent().putExtra("email", "ana@example.com"));
        Screens.waitFor(() -> AppPreferences.getUserId() != null);
        assertEquals("Bearer token-ana-0001", AppPreferences.getBearerAuthToken());
    }

    @Test
    public void signInWithFacebook() throws Exception {
        // The Facebook result carries only a user_id extra; the server maps it to a seeded
        // account.
        activity.findViewById(R.id.facebook_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
            new Intent().putExtra("user_id", "fb-100200300"));
        Screens.waitFor(() -> AppPreferences.getUserId() != null);
        assertEquals("Bearer token-marko-0002", AppPreferences.getBearerAuthToken());
        // The device registration for user 2 arrives after the token is stored, so it is awaited
        // separately and matched on this device's ANDROID_ID.
        Screens.waitFor(() -> server.state().devicesOf(2).stream().anyMatch(d -> androidId().equals(d.deviceId)));
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreens() {
        // Each link starts its screen with an explicit component, checked by class name.
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(RegisterActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.forgot_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormMakesRoomWhenTheKeyboardOpens() {
        View space = activity.findViewById(R.id.give_more_space);
        // A screen height far above the root's frame reads as an open keyboard, so the spacer
        // goes; a height of 0 reads as closed and brings it back.
        activity.setScreenHeight(100_000);
        // The listener only runs on a layout pass, and nothing else in the test triggers one, so
        // the pass is dispatched by hand after each height change.
        activity.findViewById(R.id.root_layout).getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, space.getVisibility());
        activity.setScreenHeight(0);
        activity.findViewById(R.id.root_layout).getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, space.getVisibility());
    }
}
