/*
 * Test helpers for Robolectric screens. The static waitFor methods spin the main looper until a
 * condition holds, and an instance tracks every activity it builds, keyed by the activity, so a
 * test's tearDown can destroy them all. started, next and awaitStarted read the intent an activity
 * has just started and open that screen through open, so it is tracked too.
 */
package com.cynemex.ai13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The tests' shared helpers: waiting on the main looper, and the screens a test opens, closed after it. */
public class Screens {

    /**
     * LinkedHashMap keeps the opening order, so closeAll destroys screens oldest first; recreate
     * and close look their controllers up by activity.
     */
    private final Map<Activity, ActivityController<?>> opened = new LinkedHashMap<>();

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor("", done);
    }

    /** Idles the main looper until done holds, for at most 30 seconds. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        // The condition is tested first, so one that already holds returns without idling or
        // sleeping.
        while (!done.getAsBoolean()) {
            assertTrue(what.isEmpty() ? "timed out" : "timed out waiting for " + what, System.currentTimeMillis() < end);
            // Idling runs queued main-thread work, including callbacks that background threads
            // posted; the 20 ms sleep gives those threads time to post.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Builds and starts a screen (intent may be null), to be closed by closeAll. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.put(controller.get(), controller);
        return controller.get();
    }

    /** Opens the screen that from has just started, after checking it is the given one. */
    public <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is handed out once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Waits until from starts a screen, and checks it is the given one. */
    public static Intent awaitStarted(Activity from, Class<?> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda keep the intent it consumed, since a lambda can't
        // assign a local variable.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Opens the screen that from starts, once it has started it. */
    public <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return open(type, awaitStarted(from, type));
    }

    /** Recreates a screen as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T recreate(T activity) {
        // recreate destroys the old instance, so its key is replaced with the new activity.
        ActivityController<?> controller = opened.remove(activity).recreate();
        opened.put(controller.get(), controller);
        return (T) controller.get();
    }

    public void close(Activity activity) {
        // Only screens tracked here can be closed; removing them keeps closeAll from destroying
        // them a second time.
        opened.remove(activity).pause().stop().destroy();
    }

    /** Destroys what is still open, so no screen of this test hears the next test's events. */
    public void closeAll() {
        for (ActivityController<?> controller : opened.values()) {
            controller.pause().stop().destroy();
        }
    }
}
