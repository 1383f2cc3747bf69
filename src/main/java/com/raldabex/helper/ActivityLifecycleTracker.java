/*
 * Keeps a live count of SplashActivity instances through the activity lifecycle callbacks. A
 * static handle to the newest tracker lets shouldOpenSplash read that count from anywhere. Only
 * creation and destruction matter; the other callbacks are empty because the interface requires
 * them.
 */
package com.raldabex.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.raldabex.englishbangladictionary.SplashActivity;

/**
 * Counts the SplashActivity instances alive in the app that registered the latest tracker.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by every constructor call, so a newer tracker replaces the older one even if the newer
     * one is never registered.
     */
    private static ActivityLifecycleTracker current;
    private int splashCount = 0;

    public ActivityLifecycleTracker() {
        current = this;
    }

    /**
     * False while a SplashActivity is already running, so no second one is stacked.
     */
    public static boolean shouldOpenSplash(Context context) {
        // With no tracker yet it answers true. Example: one splash created makes the count 1 and
        // the answer false; its destruction brings the count back to 0.
        return current == null || current.splashCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof SplashActivity) splashCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof SplashActivity) splashCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
