/*
 * Stateless helpers the screens call through one lazily made instance. The alarm methods all build
 * the same broadcast PendingIntent for DailyWordReceiver. So setAlarms replaces any earlier daily
 * alarm instead of adding one, and cancelAlarms or cancelOldAlarms removes it. The notification
 * the alarm leads to is posted by that receiver.
 */
package com.raldabex.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.raldabex.englishbangladictionary.DailyWordReceiver;

import java.util.Calendar;

public class AppUtils {
    private static final int DAILY_HOUR = 9;
    private static AppUtils instance;

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network at all, which counts as
        // offline.
        return info != null && info.isConnected();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void copyToClipboard(Context context, String label, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs a new task, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openStorePage(Context context, String packageName) {
        // A web address, opened by whichever app handles it.
        openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public void shareText(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The subject is also the chooser's title.
        context.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * Request code 0 and the same explicit intent make every call return the same PendingIntent,
     * so cancel matches the alarm that setAlarms made and a new setAlarms replaces it.
     */
    private PendingIntent dailyWordIntent(Context context) {
        Intent intent = new Intent(context, DailyWordReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets the daily word alarm for the next DAILY_HOUR o'clock, repeating every day, and asks an
     * activity for the permission to post its notification where Android requires it.
     */
    public void setAlarms(Context context) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, DAILY_HOUR);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        // Example: at 10:30, today's 9:00 has passed, so the first alarm is tomorrow at 9:00; at
        // 8:00 it is today at 9:00.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact, so Android may shift the time to batch alarms; RTC_WAKEUP wakes the device at
        // the wall-clock time.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, dailyWordIntent(context));
        // The alarm is set either way. The request is made only on Android 13 and up, only from an
        // activity and only while not granted; request code 1 comes back in that activity's
        // permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context instanceof Activity
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    public void cancelAlarms(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Finds the alarm through the equal PendingIntent from dailyWordIntent.
        manager.cancel(dailyWordIntent(context));
    }

    /**
     * Cancels a daily alarm left by an earlier install before the first setAlarms.
     */
    public void cancelOldAlarms(Context context) {
        // Uses the same PendingIntent, so it clears the same alarm as cancelAlarms.
        cancelAlarms(context);
    }
}
