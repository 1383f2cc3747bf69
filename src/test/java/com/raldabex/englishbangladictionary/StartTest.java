/*
 * Robolectric tests of app start: a normal launch must leave 16 words both in the static
 * SearchState.words and in the adapter of the main screen's English field, and a splash screen
 * that is not its task's root must finish without starting another screen.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        App.reset();
    }

    @Test
    public void launcherOpensMainWithTheWordsLoaded() {
        MainActivity main = App.start();

        assertEquals(16, SearchState.words.size());
        assertEquals(16, main.acTvEng.getAdapter().getCount());
    }

    @Test
    public void secondLauncherStartIntoRunningTaskFinishesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, App.launcherIntent());
        // Set before create(), because the splash checks this during creation and finishes there.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();

        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
