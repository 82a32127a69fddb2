/*
 * Starts the program the way the launcher does, in two cases. With no stored token, the manifest's
 * launcher activity must be LoginActivity. Its screen is then drawn into a 1080 by 1920 bitmap and
 * saved as a PNG under target/screens. With a stored token and user id, LoginActivity must start
 * HomeActivity and finish itself. Native graphics mode is set on the class so the drawn picture
 * has real pixels.
 */
package rs.laguna.edenbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.util.AppPreferences;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.login.LoginActivity;

/**
 * Starts the program as the host does: the replacement server, then the manifest's launcher
 * activity; saves a picture of the screen it shows (README: "Start the program").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    @Test
    public void theLauncherOpensTheSignInScreenWhenNoTokenIsStored() throws Exception {
        // The replacement server is started before any activity, so requests made during start-up
        // reach it.
        Screens.server();
        Context context = RuntimeEnvironment.getApplication();
        // A launcher intent limited to this app's package, so only its own launcher activity can
        // match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.getPackageName());
        // Resolved from the merged manifest; null would mean no launcher activity is declared.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        assertNotNull(launcher);
        // The intent names the resolved class, so the activity receives what a real launch would
        // give it.
        launch.setClassName(context, launcher.activityInfo.name);
        // The class is loaded by the resolved name and not written out, so the test follows the
        // manifest.
        Activity activity = Robolectric.buildActivity(
            Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Draws the laid-out window into the bitmap.
        screen.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and missing folders are created
        // first.
        File file = new File("target/screens/launcher.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + launcher.activityInfo.name + " saved to " + file);
    }

    @Test
    public void theLauncherOpensTheHomeScreenWhenATokenIsStored() throws Exception {
        Screens.server();
        // A stored token and user id mark the session as signed in, so LoginActivity skips the
        // sign-in form.
        AppPreferences.setAuthToken("token-ana-0001");
        AppPreferences.setUserId("1");
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // LoginActivity finishes, so going back from the home screen does not return to it.
        assertTrue(activity.isFinishing());
    }
}
