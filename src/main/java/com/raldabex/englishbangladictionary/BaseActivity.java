/*
 * Base for the app's screens: subclasses supply a layout id and two hooks, and onCreate calls them
 * in a fixed order around view binding. openActivity starts another screen, with or without
 * extras.
 */
package com.raldabex.englishbangladictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.raldabex.helper.AdManager;

/**
 * Runs onPreCreate, sets the layout, binds its views, then runs onCreateContent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;
    /**
     * Never assigned here; it stays null unless a subclass sets it.
     */
    protected AdManager adManager;

    protected abstract int getLayoutId();

    protected abstract void onPreCreate(Bundle savedInstanceState);

    protected abstract void onCreateContent(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onPreCreate so the hooks can already use them.
        context = this;
        activity = this;
        onPreCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Needs the layout set first, since it looks the views up in it; onCreateContent comes
        // after so the bound fields are already filled.
        ButterKnife.bind(this);
        onCreateContent(savedInstanceState);
    }

    public void openActivity(Class<? extends Activity> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // A null bundle starts the screen with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
