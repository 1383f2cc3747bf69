/*
 * Wraps one interstitial and, optionally, a banner. setInterstitialId must run before loadAd,
 * isAdLoaded or showAd, since they use the ad it creates. The SDK listener it installs clears the
 * loading flag and forwards events to the AdListener from setAdListener, which may be set later or
 * left null.
 */
package com.raldabex.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.raldabex.englishbangladictionary.R;

import dictionary.app.listeners.AdListener;

/**
 * Loads and shows a screen's interstitial and reports its events to the screen's AdListener.
 */
public class AdManager {
    private final Context context;
    private InterstitialAd interstitialAd;
    private AdListener adListener;
    /**
     * True from a request until it loads or fails; closing an ad does not touch it.
     */
    private boolean loading = false;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Also puts a banner in the placeholder.
     */
    public AdManager(Activity activity, FrameLayout placeholder) {
        this(activity);
        // The banner is not kept; it lives in the placeholder and starts loading at once.
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(activity.getString(R.string.admob_banner_id));
        placeholder.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void setInterstitialId(String adUnitId) {
        // Each call replaces the ad object, so an ad loaded by an earlier call is dropped.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                loading = false;
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loading = false;
                if (adListener != null) adListener.onAdFailed();
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) adListener.onAdClosed();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Requests an interstitial unless one is loaded; without force, also not while a request is
     * out.
     */
    public void loadAd(boolean force) {
        // Example: a request is out and nothing is loaded, so loadAd(false) returns and
        // loadAd(true) sends a second request. A loaded ad blocks both.
        if (isAdLoaded() || (loading && !force)) {
            return;
        }
        loading = true;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }

    /**
     * Shows the loaded interstitial, whatever force says. With none loaded it reports onAdFailed,
     * so the action that waits for the ad goes on.
     */
    public void showAd(boolean force) {
        if (isAdLoaded()) {
            interstitialAd.show();
        } else if (adListener != null) {
            adListener.onAdFailed();
        }
    }
}
