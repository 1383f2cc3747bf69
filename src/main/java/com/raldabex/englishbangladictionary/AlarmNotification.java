/*
 * Acts as a pass-through screen: when the lifecycle tracker says the splash should open, it
 * forwards the INDEX extra (default 0) to SplashActivity with FROM_NOTIF set, and it finishes
 * itself in every case.
 */
package com.raldabex.englishbangladictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.raldabex.helper.ActivityLifecycleTracker;

public class AlarmNotification extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int index = getIntent().getIntExtra("INDEX", 0);
        if (ActivityLifecycleTracker.shouldOpenSplash(this)) {
            Intent i = new Intent(this, SplashActivity.class);
            i.putExtra("INDEX", index);
            i.putExtra("FROM_NOTIF", true);
            startActivity(i);
        }
        this.finish();
    }
}
