// Stand-in for the mobile ads service (not served): see MobileAds.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
