/*
 * Checks the notification paths. The daily-word alarm is set on first start and turned off through
 * the Notification dialog. The alarm's notification leads through the splash and MainActivity to
 * the word's detail. A notification tap while a splash is running starts nothing. An opened push
 * with a link passes the link on to a view intent. Alarms and notifications are read from
 * Robolectric shadows, and the receiver is called by hand.
 */
package com.raldabex.englishbangladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.onesignal.n1;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import shared.common.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void tearDown() {
        App.reset();
    }

    private static ShadowAlarmManager alarms(Activity activity) {
        return shadowOf(activity.getSystemService(AlarmManager.class));
    }

    @Test
    public void firstStartSetsTheDailyAlarmAndTheDialogTurnsItOff() {
        MainActivity main = App.start();
        // A first start leaves exactly one alarm scheduled.
        assertEquals(1, alarms(main).getScheduledAlarms().size());

        App.tap(main.getWindow().getDecorView(), "Notification");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 1 and confirming stores is_daily as false and cancels the alarm.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);

        assertFalse(AppPreferences.getInstance().getBoolean("is_daily", true));
        assertEquals(0, alarms(main).getScheduledAlarms().size());
    }

    @Test
    public void alarmPostsAWordWhoseTapOpensItsDetail() throws Exception {
        MainActivity main = App.start();
        ShadowAlarmManager alarms = alarms(main);
        // Android hands the alarm's intent to the receiver the manifest declares.
        Intent fired = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        // Throws if the manifest declares no receiver for the intent's component, so the
        // declaration is checked as well.
        main.getPackageManager().getReceiverInfo(fired.getComponent(), 0);
        // The alarm never really fires here, so the receiver is called directly with the saved
        // intent.
        new DailyWordReceiver().onReceive(main.getApplicationContext(), fired);

        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        String word = shadowOf(notification).getContentTitle().toString();
        // Each next call follows one hop: from the tapped activity to the splash, then
        // MainActivity, then the detail screen.
        Activity tapped = App.open(shadowOf(notification.contentIntent).getSavedIntent());
        Activity splash = App.next(tapped);
        Activity mainAgain = App.next(splash);
        WordDetailActivity detail = (WordDetailActivity) App.next(mainAgain);
        // The notification's title is the word the detail screen shows as the meaning.
        assertEquals(word, detail.mMeaning_txtv.getText().toString());
    }

    @Test
    public void notificationTapWhileSplashRunsStacksNoSecondSplash() {
        // The splash is left running rather than followed with next, so the notification tap
        // arrives while it is up.
        Robolectric.buildActivity(SplashActivity.class, App.launcherIntent()).setup();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), AlarmNotification.class).putExtra("INDEX", 1);
        ActivityController<AlarmNotification> notification = Robolectric.buildActivity(AlarmNotification.class, tap).setup();

        // The tapped activity finishes at once and starts nothing, so no second splash goes on the
        // stack.
        assertTrue(notification.get().isFinishing());
        assertNull(shadowOf(notification.get()).getNextStartedActivity());
    }

    @Test
    public void openedPushWithLinkOpensTheLink() throws Exception {
        // Opening a push whose data holds a link starts an activity that carries the link as its
        // LINK extra.
        n1.open(new n1.Push("New words", "See what is new", new JSONObject().put("link", "https://example.com/news")));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/news", started.getStringExtra("LINK"));

        ActivityController<PushNotification> push = Robolectric.buildActivity(PushNotification.class, started).setup();
        Intent view = shadowOf(push.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
        // Once paused, PushNotification finishes itself.
        push.pause();
        assertTrue(push.get().isFinishing());
    }
}
