/*
 * Checks the screens and intents behind MainActivity's menu entries and its back button. These are
 * About Us with its privacy link and toolbar back, Share, Rate Us and More Apps, and the rate
 * dialog that comes before the exit dialog. Started intents are read from the shadows rather than
 * launched. The show_rate_us preference records whether rating was accepted.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shared.common.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @After
    public void tearDown() {
        App.reset();
    }

    /**
     * Taps by visible text and returns the intent the tap started, or null if it started none.
     */
    private static Intent tap(MainActivity main, String button) {
        App.tap(main.getWindow().getDecorView(), button);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aboutScreenShowsTitleGoesBackAndOpensPrivacyPolicy() {
        MainActivity main = App.start();
        App.tap(main.getWindow().getDecorView(), "About Us");
        AboutActivity about = (AboutActivity) App.next(main);
        assertEquals("About Us", about.mToolbar.getTitle().toString());

        App.tap(about.getWindow().getDecorView(), "Privacy Policy");
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("http"));

        // The toolbar's navigation button shows no text for App.tap to find, so it is reached as
        // an ImageButton child.
        for (int i = 0; i < about.mToolbar.getChildCount(); i++) {
            if (about.mToolbar.getChildAt(i) instanceof ImageButton) about.mToolbar.getChildAt(i).performClick();
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareRateAndMoreOpenTheirLinks() {
        MainActivity main = App.start();
        Intent chooser = tap(main, "Share");
        // Share goes through a chooser, and the actual send intent is the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("English Bangla Dictionary"));

        Intent rate = tap(main, "Rate Us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link ends with the app's own package name as its id.
        assertTrue(rate.getDataString().endsWith("id=" + main.getPackageName()));

        Intent more = tap(main, "More Apps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("developer"));
    }

    /**
     * Presses back, lets the dialog appear, and returns the latest dialog shown.
     */
    private static AlertDialog back(MainActivity main) {
        main.onBackPressed();
        App.idle(0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backAsksToRateThenToExit() {
        MainActivity main = App.start();
        // The first back shows the rate dialog; accepting it opens the store and sets show_rate_us
        // to false, so the next back goes straight to the exit dialog.
        back(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("id=" + main.getPackageName()));
        assertFalse(AppPreferences.getInstance().getBoolean("show_rate_us", true));

        AlertDialog exit = back(main);
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        // In the exit dialog the negative button is the one that finishes the activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateWhileOfflineOnlyToasts() {
        MainActivity main = App.start();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        back(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);

        assertEquals("Internet connection required!", ShadowToast.getTextOfLatestToast());
        // The preference stays true, so the rate dialog is offered again on a later back.
        assertTrue(AppPreferences.getInstance().getBoolean("show_rate_us", true));
    }
}
