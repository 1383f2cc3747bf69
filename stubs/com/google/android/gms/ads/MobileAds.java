// Stand-in for the mobile ads service (not served): no ad server is reached. Initialization
// completes at once; loads answer "no fill" after a delay unless a test sets fillForTests.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** How long a load waits before it answers. */
    static final long ANSWER_DELAY_MS = 1000;
    /** Only a test sets this: loads then fill instead of answering "no fill". */
    public static boolean fillForTests = false;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Passes a null status, unlike the SDK's InitializationStatus object.
        listener.onInitializationComplete(null);
    }
}
