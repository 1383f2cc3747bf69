/*
 * AdManager also calls onAdFailed from showAd when no ad is loaded.
 */
package dictionary.app.listeners;

/**
 * Interstitial events that AdManager reports to its screen.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();
}
