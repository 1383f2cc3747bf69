/*
 * Handles taps on push notifications: when the push data holds a non-empty link, a
 * PushNotification screen starts with it. Other pushes open nothing here.
 */
package com.raldabex.onesignalhandler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.onesignal.n1;
import com.raldabex.englishbangladictionary.PushNotification;

/**
 * A tapped push whose data carries a "link" opens PushNotification with it as LINK.
 */
public class NotificationOpenedHandler implements n1.OpenedHandler {
    private final Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void opened(n1.Push push) {
        String link = push.data == null ? null : push.data.optString("link");
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(context, PushNotification.class);
        intent.putExtra("LINK", link);
        // The stored context need not be an activity, and starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
