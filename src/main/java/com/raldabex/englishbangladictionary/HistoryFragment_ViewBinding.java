/*
 * Binds HistoryFragment's empty-state text and record list to their views; unbind nulls both and
 * can run only once, since a second call finds target already cleared and throws.
 */
package com.raldabex.englishbangladictionary;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // The text view is looked up by tv_no_favorite, the id the shared layout uses for its
    // empty-state message.
    target.mNoHistory_txtv = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'mNoHistory_txtv'", TextView.class);
    target.mRecords_lv = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'mRecords_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoHistory_txtv = null;
    target.mRecords_lv = null;
  }
}
