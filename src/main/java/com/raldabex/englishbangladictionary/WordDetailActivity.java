/*
 * Detail screen for one word that needs no setup before its layout; the word comes as a parcelable
 * extra, and both text views are filled once.
 */
package com.raldabex.englishbangladictionary;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import dictionary.app.models.Record;

/**
 * Shows the WORD extra: its Bangla word leads when the URDU extra is set, else its English word.
 */
public class WordDetailActivity extends BaseActivity {

    /**
     * Package-private, not private, so the binding class can assign it.
     */
    @BindView(R.id.tv_word)
    TextView mWord_txtv;

    @BindView(R.id.tv_meaning)
    TextView mMeaning_txtv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Record record = getIntent().getParcelableExtra("WORD");
        boolean urdu = getIntent().getBooleanExtra("URDU", false);
        // With URDU true, tv_word shows urduWord and tv_meaning shows engWord; when the extra is
        // absent or false, the two swap.
        mWord_txtv.setText(urdu ? record.urduWord : record.engWord);
        mMeaning_txtv.setText(urdu ? record.engWord : record.urduWord);
    }
}
