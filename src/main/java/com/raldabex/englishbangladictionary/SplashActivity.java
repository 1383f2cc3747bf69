/*
 * Shows a loading screen while the word database is created and opened in the background and an
 * interstitial ad loads, then moves on to the main activity. A repeating check on a Handler
 * decides each second whether to show the ad, keep waiting or leave. When the ad is shown,
 * navigation waits until onAdClosed. The "INDEX" and "FROM_NOTIF" extras are passed unchanged to
 * the main activity.
 */
package com.raldabex.englishbangladictionary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.raldabex.helper.AdManager;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.WordDatabase;
import com.wang.avi.AVLoadingIndicatorView;

import shared.speech.AdsInitializer;
import dictionary.app.listeners.AdListener;

import java.io.IOException;

public class SplashActivity extends BaseActivity implements AdListener {

    /**
     * First wait before the check runs; it grows by 1000 each time the check waits again, and
     * onResume does not reset it.
     */
    private long splashDelay = 2000;
    private int targetIndex;
    /**
     * Counts ad loads that failed while in the foreground; after three failures the check stops
     * waiting for an ad.
     */
    private int adShownCount = 0;
    private boolean fromNotification = false;
    private boolean dataLoaded = false;
    private boolean adLoaded = false;
    private boolean paused = false;

    @BindView(R.id.avi)
    AVLoadingIndicatorView mAviView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {
        // When this activity is not the task's root and was started by a launcher MAIN intent, it
        // finishes at once, so a second splash is not stacked onto a running task.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN))
        {
            finish();
            return;
        }
        targetIndex = getIntent().getIntExtra("INDEX", 0);
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);
        AdsInitializer.getInstance().init(context, null);
        loadData();
    }

    @Override
    protected void onCreateContent(Bundle savedInstantState) {
        adManager = new AdManager(context);
        adManager.setInterstitialId(getString(R.string.admob_interstitial_id));
        adManager.setAdListener(this);
        Bundle params = new Bundle();
        params.putString("item_name", "Splash Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", params);
    }

    void startLoader() {
        mAviView.b();
    }

    void stopLoader() {
        mAviView.a();
    }

    // Execute Async task to load data
    public void loadData() {
        new LoadDataTask().execute("");
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadDataTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                WordDatabase.getInstance().createDatabase();
                WordDatabase.getInstance().openDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Exceptions from the database steps are only printed, so onPostExecute still marks
            // the data as loaded after a failure.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            dataLoaded = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Ignore back button press
    }

    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onAdFailed() {
        if (!paused) {
            adShownCount++;
            adManager.loadAd(true);
        }
    }

    @Override
    public void onAdClosed() {
        navigateToMain();
    }

    private void navigateToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", targetIndex);
        bundle.putBoolean("FROM_NOTIF", fromNotification);
        openActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    protected void onPause() {
        stopLoader();
        paused = true;
        // Removes the pending check so navigation cannot happen while the screen is in the
        // background.
        handler.removeCallbacks(navigateRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        startLoader();
        paused = false;
        // Removing first keeps a single check queued however often onResume runs.
        handler.removeCallbacks(navigateRunnable);
        handler.postDelayed(navigateRunnable, splashDelay);
        if (!adManager.isAdLoaded()) {
            adManager.loadAd(false);
        }
        super.onResume();
    }

    private final Handler handler = new Handler();
    private Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: from the first check at 2000, with the network available and no ad loaded,
            // the delay goes to 3000, 4000, 5000 and 6000. At 6000 the wait condition fails and,
            // if the data is loaded, the main activity opens. While the data is not loaded, the
            // check keeps waiting regardless of the other limits.
            if (adLoaded && dataLoaded) {
                adManager.showAd(true);
            } else if ((AppUtils.getInstance().isNetworkAvailable(context) && adShownCount < 3 && splashDelay < 6000) || !dataLoaded) {
                splashDelay += 1000;
                handler.postDelayed(this, 1000);
            } else {
                navigateToMain();
            }
        }
    };
}
