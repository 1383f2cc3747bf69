/*
 * Connects a MultiActivity to the four views it uses. The constructor looks up each view by id
 * within the given root, casts it to the field's type and stores it in the activity, and unbind
 * later clears those fields. The constructor must run before the activity touches its toolbar,
 * title, ad frame or spinner.
 */
package com.raldabex.englishbangladictionary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiActivity_ViewBinding implements Unbinder {

    private MultiActivity target;

    @UiThread
    public MultiActivity_ViewBinding(MultiActivity target, View view) {
        this.target = target;
        // The quoted text names the field in the error raised when the id is missing or has
        // another type.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle_txtv = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle_txtv'", TextView.class);
        target.mAdPlaceHolder_fl = Utils.findRequiredViewAsType(view, R.id.adplaceholder_fl, "field 'mAdPlaceHolder_fl'", FrameLayout.class);
        target.mFiltersSpinner = Utils.findRequiredViewAsType(view, R.id.filters_spinner, "field 'mFiltersSpinner'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle_txtv = null;
        target.mAdPlaceHolder_fl = null;
        target.mFiltersSpinner = null;
    }
}
