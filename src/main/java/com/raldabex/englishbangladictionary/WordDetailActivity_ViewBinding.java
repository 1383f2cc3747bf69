/*
 * Assigns WordDetailActivity's two text views from a root view and clears them again.
 * ButterKnife.bind in BaseActivity creates it.
 */
package com.raldabex.englishbangladictionary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WordDetailActivity_ViewBinding implements Unbinder {
    private WordDetailActivity target;

    @UiThread
    public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
        this.target = target;
        // Throws when the id is missing or the view is not a TextView; the quoted text names the
        // field in that error.
        target.mWord_txtv = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mWord_txtv'", TextView.class);
        target.mMeaning_txtv = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'mMeaning_txtv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordDetailActivity target = this.target;
        // A second unbind throws, so each binding is cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWord_txtv = null;
        target.mMeaning_txtv = null;
    }
}
