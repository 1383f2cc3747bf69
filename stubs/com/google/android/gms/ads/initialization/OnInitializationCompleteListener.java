// Stand-in for the mobile ads service (not served): see MobileAds.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes Object, not InitializationStatus.
     */
    void onInitializationComplete(Object initializationStatus);
}
