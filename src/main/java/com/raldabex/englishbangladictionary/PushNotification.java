/*
 * Opens the URL carried in the "LINK" extra when it is present and non-empty. It then finishes on
 * its first pause, so it does not stay behind the screen that handles the link.
 */
package com.raldabex.englishbangladictionary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.raldabex.helper.AppUtils;

public class PushNotification extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String link = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(link)) {
            AppUtils.getInstance().openUrl(this, link);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
