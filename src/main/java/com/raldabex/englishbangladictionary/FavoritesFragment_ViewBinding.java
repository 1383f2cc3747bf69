/*
 * Binds FavoritesFragment's empty-state text and record list to their layout views and nulls both
 * on unbind, so the fragment's mRecords_lv null checks see an unbound view.
 */
package com.raldabex.englishbangladictionary;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing or not the expected type, so the
    // layout must contain both ids.
    target.mNoFavorite_txtv = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'mNoFavorite_txtv'", TextView.class);
    target.mRecords_lv = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'mRecords_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoFavorite_txtv = null;
    target.mRecords_lv = null;
  }
}
