/*
 * A test helper that launches activities through Robolectric controllers and follows the app from
 * one started activity to the next. Every controller is kept in a static map keyed by its
 * activity, so next can destroy one that has finished. idle pairs a short real sleep with
 * advancing the paused main looper; open, tap and pick all call it after acting. reset must run
 * after each test because the map, the speech engine and the search flag are static and outlive
 * the test.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shared.speech.AdsInitializer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Drives the app as a user does: the launcher intent, taps, and each activity the app starts.
 */
final class App {
    /**
     * Entries leave the map only when next destroys a finishing activity; all others stay until
     * reset clears it.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private App() {
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.raldabex.englishbangladictionary", SplashActivity.class.getName());
    }

    /**
     * Starts the app from the launcher, with notifications allowed, and returns the MainActivity
     * that the splash opens.
     */
    static MainActivity start() {
        // Granted before launch, so the start path runs with notifications allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The launcher intent opens SplashActivity, and next waits for the splash to start
        // MainActivity.
        return (MainActivity) next(open(launcherIntent()));
    }

    /**
     * Runs the app until from starts an activity, then shows that one; from is destroyed when it
     * has finished, as Android does.
     */
    static Activity next(Activity from) {
        // Polls up to 100 times with 200 ms of looper time each, up to 20 simulated seconds in
        // all; peek leaves the intent in place for getNextStartedActivity below.
        for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            idle(200);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // An activity that has not finished stays alive beneath the new one, as it would on the
        // back stack.
        if (from.isFinishing()) {
            // Walks the finished activity through pause, stop and destroy before the next screen
            // is created.
            controllers.remove(from).pause().stop().destroy();
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            // The intent must name an explicit component, whose class is loaded to build the
            // activity.
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start, postCreate, resume and visible.
            ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets ms pass on the main looper, after a moment for background tasks to finish. */
    static void idle(long ms) {
        try {
            // The real sleep gives work on background threads time to post its results before the
            // looper runs them.
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // idleFor with zero still runs every task that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the view under root that shows text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        assertTrue(view.performClick());
        idle(0);
    }

    /**
     * Depth-first search that matches only the exact full text; the first match wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types text into field and picks the suggestion at position. */
    static void pick(AutoCompleteTextView field, String text, int position) {
        field.requestFocus();
        field.setText(text);
        idle(0);
        // Idled twice so the filtering started by the text change has settled before the dropdown
        // is shown.
        idle(0);
        field.showDropDown();
        idle(0);
        // onCommitCompletion picks the dropdown row from the CompletionInfo's position, as a tap
        // on that row would.
        field.onCommitCompletion(new CompletionInfo(0, position, null));
        idle(0);
    }

    /** Clears what the app keeps in static singletons between tests. */
    static void reset() {
        // Shutting the engine down makes the next test's first init build a new one.
        AdsInitializer.getInstance().shutdown();
        MobileAds.fillForTests = false;
        SearchState.urduSearch = false;
        controllers.clear();
    }
}
