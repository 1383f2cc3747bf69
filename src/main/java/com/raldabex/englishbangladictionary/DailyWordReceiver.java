/*
 * Picks a random dictionary word and posts it as a notification each time the daily alarm from
 * AppUtils.setAlarms fires. The database file is ensured first, then WordDatabase opens it on the
 * first query. The notification's tap intent carries the word id to AlarmNotification.
 */
package com.raldabex.englishbangladictionary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.raldabex.helper.WordDatabase;

import dictionary.app.models.Record;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Fired by the daily alarm: posts a notification of one word, whose tap opens AlarmNotification
 * with the word's INDEX.
 */
public class DailyWordReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily_word";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Copies the asset database if the app has none yet; without the file the later query
            // could not open it, so a failed copy posts nothing.
            WordDatabase.getInstance().createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // An empty prefix matches every word with a non-null meaning, so this is the whole
        // dictionary.
        ArrayList<Record> words = WordDatabase.getInstance().getRecords("meaning", "");
        if (words.isEmpty()) {
            return;
        }
        Record word = words.get(new Random().nextInt(words.size()));

        Intent open = new Intent(context, AlarmNotification.class);
        open.putExtra("INDEX", word.id);
        // Needed because a receiver starts the activity from outside any task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The word id as request code keeps one PendingIntent per word; FLAG_UPDATE_CURRENT
        // refreshes the INDEX extra of a matching one, and FLAG_IMMUTABLE is required from Android
        // 12.
        PendingIntent tap = PendingIntent.getActivity(context, word.id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8; creating an existing channel again does not add a
        // second one, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_word), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes each day's notification replace the one before it.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(word.engWord)
                .setContentText(word.urduWord)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
