/*
 * Connects MainActivity's annotated view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in the source view and assigns it to the matching field
 * with its declared type. unbind sets all of those fields to null, and it can run only once per
 * binding, because the stored target is dropped on the first call.
 */
package com.raldabex.englishbangladictionary;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelor.inAppKeyboard.InAppKeyboard;
import com.selmelor.uiHelper.CustomAutoCompleteTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both to find the fields to clear and
   * to detect a second call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in source with the field's type; the quoted field
    // name is only used to describe a failed lookup.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdPlaceHolder_fl = Utils.findRequiredViewAsType(source, R.id.adplaceholder_fl, "field 'mAdPlaceHolder_fl'", FrameLayout.class);
    target.mInAppKeyboard = Utils.findRequiredViewAsType(source, R.id.inapp_keyboard, "field 'mInAppKeyboard'", InAppKeyboard.class);
    target.filtersSpinner = Utils.findRequiredViewAsType(source, R.id.filters_spinner, "field 'filtersSpinner'", Spinner.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.layoutUrduSearch = Utils.findRequiredViewAsType(source, R.id.layout_other_search, "field 'layoutUrduSearch'", RelativeLayout.class);
    target.layoutEngSearch = Utils.findRequiredViewAsType(source, R.id.layout_eng_search, "field 'layoutEngSearch'", RelativeLayout.class);
    target.acTvEng = Utils.findRequiredViewAsType(source, R.id.et_eng_search, "field 'acTvEng'", AutoCompleteTextView.class);
    target.acTvOther = Utils.findRequiredViewAsType(source, R.id.et_other_search, "field 'acTvOther'", CustomAutoCompleteTextView.class);
    target.tvEngWord = Utils.findRequiredViewAsType(source, R.id.tv_eng_word, "field 'tvEngWord'", TextView.class);
    target.tvUrduWord = Utils.findRequiredViewAsType(source, R.id.tv_urdu_word, "field 'tvUrduWord'", TextView.class);
    target.favorite_imgbtn = Utils.findRequiredViewAsType(source, R.id.favorite_imgbtn, "field 'favorite_imgbtn'", ImageButton.class);
    target.top_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_speaker_imgbtn, "field 'top_speaker_imgbtn'", ImageButton.class);
    target.bottom_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_speaker_imgbtn, "field 'bottom_speaker_imgbtn'", ImageButton.class);
    target.topCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_copy_imgbtn, "field 'topCopy_imgbtn'", ImageButton.class);
    target.bottomCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_copy_imgbtn, "field 'bottomCopy_imgbtn'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled, so views are not reachable from the activity
    // after unbinding.
    target.mToolbar = null;
    target.mAdPlaceHolder_fl = null;
    target.mInAppKeyboard = null;
    target.filtersSpinner = null;
    target.rlDetail = null;
    target.layoutUrduSearch = null;
    target.layoutEngSearch = null;
    target.acTvEng = null;
    target.acTvOther = null;
    target.tvEngWord = null;
    target.tvUrduWord = null;
    target.favorite_imgbtn = null;
    target.top_speaker_imgbtn = null;
    target.bottom_speaker_imgbtn = null;
    target.topCopy_imgbtn = null;
    target.bottomCopy_imgbtn = null;
    target.progressBar = null;
  }
}
