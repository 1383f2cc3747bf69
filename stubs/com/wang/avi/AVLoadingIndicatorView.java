// Stand-in for the AVLoadingIndicatorView library (not served): a plain spinning progress
// indicator; b() shows it and a() hides it.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // Stock ProgressBar spinner, unlike the library's custom-drawn indicators.
        super(context, attrs);
    }

    public void b() {
        setVisibility(VISIBLE);
    }

    public void a() {
        setVisibility(GONE);
    }
}
