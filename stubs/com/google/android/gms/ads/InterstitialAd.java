// Stand-in for the mobile ads service (not served): a load answers after a delay, "no fill"
// unless MobileAds.fillForTests is set; show() has no ad screen, so the ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.postDelayed(() -> {
            // Fills only when a test sets fillForTests; the SDK asks an ad server instead.
            loaded = MobileAds.fillForTests && adUnitId != null;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }, MobileAds.ANSWER_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // No ad screen opens here, so onAdClosed follows at once, unlike the SDK, which closes
        // only when the user dismisses the ad.
        handler.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
