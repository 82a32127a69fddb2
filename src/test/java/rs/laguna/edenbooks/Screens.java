package rs.laguna.edenbooks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import server.ReplacementServer;
import server.State;

/** Test helpers: one replacement server for the run, and waiting for the app's callbacks. */
public final class Screens {
    private static ReplacementServer server;

    private Screens() {
    }

    /**
     * Starts the replacement server once and points the app's one base-URL setting at it. Each test
     * is a fresh process on a device: screens left by earlier tests must not hear this test's events,
     * and view models must be made from this test's Application, so the two JVM-wide singletons go.
     */
    public static synchronized ReplacementServer server() throws Exception {
        if (server == null) {
            server = ReplacementServer.start();
            System.setProperty("app.api.baseUrl", server.baseUrl());
        }
        clear(EventBus.class, "defaultInstance");
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        return server;
    }

    /** Signs a seeded user in as a finished login leaves the app: its token and id stored. */
    public static State.User logIn(String email) {
        State.User user = server.state().userByEmail(email);
        AppPreferences.setAuthToken(user.accessToken);
        AppPreferences.setUserId(String.valueOf(user.id));
        return user;
    }

    private static void clear(Class<?> type, String singleton) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; answers arrive there from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
