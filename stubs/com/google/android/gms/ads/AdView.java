// Stand-in for the mobile ads service (not served): a banner view that no ad ever fills, so it
// stays hidden and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Requests nothing here; the SDK fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
