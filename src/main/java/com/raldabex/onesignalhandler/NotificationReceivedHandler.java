/*
 * Writes each incoming push's title and data to the log under the NotificationReceived tag and
 * changes nothing else.
 */
package com.raldabex.onesignalhandler;

import android.util.Log;

import com.onesignal.n1;

/**
 * A push that arrives is shown by the push SDK itself; this only logs it.
 */
public class NotificationReceivedHandler implements n1.ReceivedHandler {

    @Override
    public void received(n1.Push push) {
        Log.i("NotificationReceived", push.title + ": " + push.data);
    }
}
