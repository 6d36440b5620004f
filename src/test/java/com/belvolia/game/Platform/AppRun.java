/*
 * The base class for app-level Robolectric tests. Before each test it starts a StubServer over
 * stubs/data, installs it as the proxy, mounts external storage and clears EntryStore's singleton;
 * after each test it stops the server. Subclasses drive screens with startMain, next and runUntil,
 * and inspect them with game, text and assertBackAsksFirstThenExits.
 */
package com.belvolia.game.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belvolia.game.Platform.data.EntryStore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.StubServer;

/**
 * Starts the app as its host would: the stubs/ server as the portal, reached through Java's proxy
 * settings, storage mounted, and a fresh game store.
 */
public abstract class AppRun {
    /**
     * Set in startPortal before each test and stopped in stopPortal.
     */
    protected StubServer stub;

    @Before
    public void startPortal() throws Exception {
        startPortal(new File("stubs/data"));
    }

    protected void startPortal(File data) throws Exception {
        // A second call within one test stops the running server first, so only one stub serves at
        // a time.
        if (stub != null) {
            stub.stop();
        }
        stub = new StubServer(data);
        stub.useAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        resetStore();
    }

    /** Drops the game store, as a new start of the app does. */
    static void resetStore() throws ReflectiveOperationException {
        // Looks up the static field named instance by reflection, so renaming that field in
        // EntryStore makes this throw NoSuchFieldException.
        Field instance = EntryStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopPortal() {
        stub.stop();
    }

    /** Runs the main looper, with real time for background work, until the condition holds. */
    protected static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each round and stops after at most 200 rounds, without
        // failing when the condition never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The real sleep lets background threads progress; idleFor then runs the main-looper
            // tasks due within the next 50 ms.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first back press shows the toast and stays; the second, at once, finishes and exits. */
    protected static void assertBackAsksFirstThenExits(Activity activity, String toast) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press is wrapped in ExitGuard.exits, which must return true.
        assertTrue(ExitGuard.exits(() ->
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        assertTrue(activity.isFinishing());
    }

    protected static GameInfo game(String name) {
        // Scans the entries in order: the first name match wins, and no match throws
        // AssertionError carrying the name.
        for (Object game : EntryStore.getInstance().entries) {
            if (((GameInfo) game).getGameName().equals(name)) {
                return (GameInfo) game;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Starts the screen that the activity asked for, as Android would. Robolectric's
     * getCurrentFocus() gives only what a test set, so it is set to the view that holds focus.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent, when nothing was started, throws NullPointerException here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        return activity;
    }

    /** Starts the portal and waits until the game list has loaded. */
    protected static MainActivity startMain() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Also stops when the activity is finishing, so a start that closes the portal does not
        // wait out the full limit.
        runUntil(() -> activity.findViewById(R.id.layout_content_main).getVisibility() == View.VISIBLE
                || activity.isFinishing());
        return activity;
    }
}
