/*
 * Hosts one of three list screens chosen by an index in the starting intent: 0 shows the thesaurus
 * with a filter spinner, 1 favorites and 2 history. The activity also owns an interstitial ad
 * manager and puts an ad in front of opening a record. A fragment calls setPendingSelection, the
 * ad is shown, and only when the ad closes or fails does dispatchSelection pass the stored
 * position back to the matching fragment. The paused flag is set by onPause and cleared by
 * onResume, and it stops a failed ad from being reloaded while the screen is in the background.
 */
package com.raldabex.englishbangladictionary;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.raldabex.helper.AdManager;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.DialogHelper;
import com.raldabex.helper.WordDatabase;

import dictionary.app.listeners.AdListener;
import dictionary.app.listeners.DialogCallback;

import java.util.HashMap;

public class MultiActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, AdListener {

    /**
     * Which screen to show, read from the "F_INDEX" extra; it is 0 when the extra is absent.
     */
    private int tabIndex;
    private String title = "";
    /**
     * Tab and position saved by setPendingSelection and used once, by the first ad close or
     * failure that follows; hasPending marks that they hold a selection not yet dispatched.
     */
    private int pendingTab = -1;
    private int pendingItem = -1;
    /**
     * Read by onCreateOptionsMenu, so the delete menu exists only while this is true.
     */
    private boolean menuVisible = false;
    private boolean hasPending = false;
    private boolean paused = false;

    ThesaurusFragment thesaurusFragment;
    FavoritesFragment favoritesFragment;
    HistoryFragment historyFragment;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle_txtv;

    @BindView(R.id.adplaceholder_fl)
    FrameLayout mAdPlaceHolder_fl;

    @BindView(R.id.filters_spinner)
    Spinner mFiltersSpinner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi;
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, tabIndex keeps its default of 0 and title stays empty, which gives
            // the thesaurus screen.
            tabIndex = bundle.getInt("F_INDEX", 0);
            title = bundle.getString("TITLE");
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(null);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        // The ad manager gets the placeholder frame and this activity as its listener, so ad
        // results drive the pending selection below.
        adManager = new AdManager(this, mAdPlaceHolder_fl);
        adManager.setInterstitialId(getString(R.string.admob_interstitial_id));
        adManager.setAdListener(this);

        Bundle params = new Bundle();
        params.putString("item_name", "Multi Handle Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", params);

        showFragment();
    }

    public void showFragment() {
        mToolbarTitle_txtv.setText(title);
        BaseFragment fragment = null;
        String tag = "";

        // Each case builds its fragment only while the field is null, so a second call for the
        // same tab leaves fragment null and reaches the error log; an index outside 0 to 2 does
        // the same.
        switch (tabIndex) {
            case 0:
                if (thesaurusFragment == null) {
                    // The spinner is set up before the fragment exists; onItemSelected checks for
                    // null, so a selection made that early is dropped.
                    setupFilterSpinner();
                    thesaurusFragment = new ThesaurusFragment();
                    fragment = thesaurusFragment;
                    tag = ThesaurusFragment.TAG;
                }
                break;

            case 1:
                if (favoritesFragment == null) {
                    favoritesFragment = new FavoritesFragment();
                    fragment = favoritesFragment;
                    tag = FavoritesFragment.TAG;
                }
                break;

            case 2:
                if (historyFragment == null) {
                    historyFragment = new HistoryFragment();
                    fragment = historyFragment;
                    tag = HistoryFragment.TAG;
                }
                break;
        }

        if (fragment != null) {
            // commit throws IllegalStateException when it runs after the activity's state is
            // saved; the exception is printed and the screen stays without a fragment.
            try {
                this.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_content, fragment, tag)
                        .addToBackStack(null)
                        .commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the whole screen at once rather than popping the transaction that was added to
        // the back stack.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuVisible) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            confirmClearHistory();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setMenuVisible(boolean visible) {
        menuVisible = visible;
        // Makes the system call onCreateOptionsMenu again so the new visibility takes effect.
        invalidateOptionsMenu();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (thesaurusFragment != null) {
            // Spinner position 0 selects the English index; any other position switches the
            // thesaurus to the bangla index.
            thesaurusFragment.onIndexSelected(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Stores the selection and requests the interstitial; the fragment is opened later, from
     * onAdClosed or onAdFailed, not here.
     */
    public void setPendingSelection(int selectTab, int pos) {
        hasPending = true;
        pendingTab = selectTab;
        pendingItem = pos;
        adManager.showAd(false);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        // A failed ad is reloaded only while the screen is in the foreground; onResume loads again
        // if needed.
        if (!paused) {
            adManager.loadAd(false);
        }
        if (hasPending) {
            // Cleared before dispatching, so a later ad callback does not dispatch the same
            // pending selection again.
            hasPending = false;
            dispatchSelection(pendingTab, pendingItem);
        }
    }

    @Override
    public void onAdClosed() {
        if (hasPending) {
            hasPending = false;
            dispatchSelection(pendingTab, pendingItem);
        }
        // Reloads after every close so the next selection has an ad ready.
        adManager.loadAd(false);
    }

    public void dispatchSelection(int selectTab, int pos) {
        // Each fragment is checked for null, so a selection for a tab that was never built is
        // ignored; for example, pending tab 0 with position 4 opens the fifth thesaurus record.
        switch (selectTab) {
            case 0:
                if (thesaurusFragment != null) {
                    thesaurusFragment.openWordDetail(pos);
                }
                break;

            case 1:
                if (favoritesFragment != null) {
                    favoritesFragment.onRecordClicked(pos);
                }
                break;

            case 2:
                if (historyFragment != null) {
                    historyFragment.onRecordClicked(pos);
                }
                break;
        }
    }

    private void setupFilterSpinner() {
        mFiltersSpinner.setVisibility(View.VISIBLE);
        String[] list = getResources().getStringArray(R.array.filter_values);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_header_item, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_child_item);
        mFiltersSpinner.setAdapter(arrayAdapter);
        mFiltersSpinner.setOnItemSelectedListener(this);
    }

    private void confirmClearHistory() {
        HashMap<String, String> alertStrings = DialogHelper.getInstance().
                getAlertStrings(getString(R.string.ok), getString(R.string.cancel), getString(R.string.alert), getString(R.string.clear_history_warning));

        DialogHelper.getInstance().showAlertDialog(context, true, alertStrings, new DialogCallback() {

            @Override
            public void onPositiveClick() {
                // Clears history in the database first, then reloads the history list if that
                // screen exists, so it shows the emptied data.
                WordDatabase.getInstance().clearHistory();
                if (historyFragment != null)
                    historyFragment.loadHistory();
                AppUtils.getInstance().showToast(context, getString(R.string.history_cleared));
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // On return to the foreground, an ad is loaded unless one is already loaded.
        if (!adManager.isAdLoaded()) {
            adManager.loadAd(false);
        }
    }
}
