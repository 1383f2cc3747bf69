/*
 * Application subclass that exposes itself through a static getInstance and owns the
 * FirebaseAnalytics instance that screens reach by casting getApplication. onCreate stores the
 * instance first, creates analytics, registers an ActivityLifecycleTracker, starts MobileAds with
 * an empty completion callback, and then runs the notification setup chain with the received and
 * opened handlers.
 */
package com.raldabex.englishbangladictionary;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.raldabex.helper.ActivityLifecycleTracker;
import com.raldabex.onesignalhandler.NotificationOpenedHandler;
import com.raldabex.onesignalhandler.NotificationReceivedHandler;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.n1;

public class Global extends Application {
    private static Global instance;

    /**
     * Returns null until onCreate has run.
     */
    public static Global getInstance() {
        return instance;
    }

    public FirebaseAnalytics analytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        MobileAds.initialize(getApplicationContext(), initializationStatus -> {
        });
        // OneSignal Initialization
        n1.p builder = n1.o(this);
        builder.a(n1.b0.Notification);
        builder.a(new NotificationReceivedHandler());
        builder.a(new NotificationOpenedHandler(getApplicationContext()));
        builder.a(true);
        builder.a();
    }
}
