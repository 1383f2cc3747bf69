/*
 * Connects a ThesaurusFragment to its seven views: the records list, an index list for each mode,
 * and a loading indicator with its container for each mode. The constructor looks up each view by
 * id in the fragment's root and stores it in the fragment. unbind sets them all to null, after
 * which the fragment's methods that check the records list for null return early.
 */
package com.raldabex.englishbangladictionary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class ThesaurusFragment_ViewBinding implements Unbinder {

    private ThesaurusFragment target;

    @UiThread
    public ThesaurusFragment_ViewBinding(ThesaurusFragment target, View view) {
        this.target = target;
        // The quoted text names the field in the error raised when a view with this id is missing
        // or has another type.
        target.mRecords_lv = Utils.findRequiredViewAsType(view, R.id.lv_thesaurus, "field 'mRecords_lv'", ListView.class);
        target.mEngIndex_lv = Utils.findRequiredViewAsType(view, R.id.lv_index_eng, "field 'mEngIndex_lv'", ListView.class);
        target.mUrduIndex_lv = Utils.findRequiredViewAsType(view, R.id.lv_index_urdu, "field 'mUrduIndex_lv'", ListView.class);
        target.mAviView = Utils.findRequiredViewAsType(view, R.id.avi, "field 'mAviView'", AVLoadingIndicatorView.class);
        target.mAviViewUrdu = Utils.findRequiredViewAsType(view, R.id.avi_hindi, "field 'mAviViewUrdu'", AVLoadingIndicatorView.class);
        target.mAviUrdu_ll = Utils.findRequiredViewAsType(view, R.id.loader_avi_hindi, "field 'mAviUrdu_ll'", LinearLayout.class);
        target.mAvi_ll = Utils.findRequiredViewAsType(view, R.id.loader_avi_eng, "field 'mAvi_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThesaurusFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecords_lv = null;
        target.mEngIndex_lv = null;
        target.mUrduIndex_lv = null;
        target.mAviView = null;
        target.mAviViewUrdu = null;
        target.mAviUrdu_ll = null;
        target.mAvi_ll = null;
    }
}
