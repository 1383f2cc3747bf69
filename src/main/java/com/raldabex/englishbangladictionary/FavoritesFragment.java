/*
 * Lists the records stored under "favorites", reloading them from WordDatabase on every onResume
 * and switching between the list and an empty-state message. List callbacks through
 * ItemClickListener forward the index to MultiActivity as a pending selection tagged 1.
 * onRecordClicked instead opens WordDetailActivity with the record and a flag derived from its
 * language. Each entry point returns early when the fragment is detached or its views are unbound.
 */
package com.raldabex.englishbangladictionary;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldabex.helper.WordDatabase;

import dictionary.app.adapters.RecordAdapter;
import dictionary.app.listeners.ItemClickListener;
import dictionary.app.models.Record;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment implements ItemClickListener {
    public static final String TAG = FavoritesFragment.class.getSimpleName();

    @BindView(R.id.lv_records)
    ListView mRecords_lv;
    @BindView(R.id.tv_no_favorite)
    TextView mNoFavorite_txtv;

    private ArrayList<Record> records = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    public void onRecordChanged(boolean isIndex, int index, Record aRecord) {
        if (getActivity()==null||mRecords_lv==null){
            return;
        }
        ((MultiActivity) getActivity()).setPendingSelection(1, index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav_history;
    }

    private void loadFavorites() {
        if (getActivity()==null||mRecords_lv==null){
            return;
        }
        // The old list is emptied before records is pointed at the list returned by getRecords; if
        // the new list is empty, the previous adapter stays attached but the list view is hidden.
        records.clear();
        records = WordDatabase.getInstance().getRecords("favorites");
        if (records.size() > 0) {
            mNoFavorite_txtv.setVisibility(View.GONE);
            mRecords_lv.setVisibility(View.VISIBLE);
            adapter = new RecordAdapter(getActivity(), records, this);
            mRecords_lv.setAdapter(adapter);
        } else {
            mNoFavorite_txtv.setVisibility(View.VISIBLE);
            mRecords_lv.setVisibility(View.GONE);
        }
    }

    void onRecordClicked(int index) {
        if (getActivity()==null||mRecords_lv==null){
            return;
        }
        // A language of 0 sets the URDU flag true; any other value sends false.
        boolean isURDU = records.get(index).language == 0;
        Bundle arguments = new Bundle();
        arguments.putBoolean("URDU", isURDU);
        arguments.putParcelable("WORD", records.get(index));
        ((MultiActivity) getActivity()).openActivity(WordDetailActivity.class, arguments);
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        if (getActivity()==null||mRecords_lv==null){
            return;
        }
        mNoFavorite_txtv.setText(getResources().getString(R.string.no_favorite));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the load is printed and swallowed, leaving the views as they were.
        try {
            loadFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
