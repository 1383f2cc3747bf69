/*
 * Shows the about screen inside the activity_about layout, wiring its toolbar for back navigation
 * and logging one analytics view event through the application's shared FirebaseAnalytics
 * instance.
 */
package com.raldabex.englishbangladictionary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.raldabex.helper.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The toolbar field is filled by the view binding, so this check skips toolbar setup if
        // binding has not happened.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(null);
            mToolbar.setTitle(R.string.about_us);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
        // The cast below assumes the running Application is Global, whose analytics field is set
        // in Global.onCreate.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "About Screen");
        ((Global) getApplication()).analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    public void onClickPrivacyPolicy(View view) {
        AppUtils.getInstance().openUrl(activity, "http://privacy.example/privacy-policy.html");
    }
}
