/*
 * Shows a two-level word browser: a column of index entries and the list of records under the
 * selected entry. The spinner position passed through onIndexSelected picks which index array is
 * shown. setIndexMode builds the index list and loads the records for its first entry through
 * LoadRecordsTask, which runs the query off the main thread and swaps in a new records adapter.
 * Item clicks arrive in onRecordChanged: index clicks reload the records, while record clicks go
 * to MultiActivity as a pending selection and come back later through openWordDetail.
 */
package com.raldabex.englishbangladictionary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.raldabex.helper.WordDatabase;
import com.wang.avi.AVLoadingIndicatorView;

import dictionary.app.adapters.IndexAdapter;
import dictionary.app.adapters.RecordAdapter2;
import dictionary.app.listeners.ItemClickListener;
import dictionary.app.models.Record;

import java.util.ArrayList;
import java.util.Arrays;

public class ThesaurusFragment extends BaseFragment implements ItemClickListener {
    /**
     * Used by MultiActivity as the tag when it adds this fragment.
     */
    public static final String TAG = ThesaurusFragment.class.getSimpleName();

    private IndexAdapter indexAdapter;
    private String[] englishIndexes;
    private String[] banglaIndexes;
    /**
     * True selects the bangla index array and queries by "word"; false selects the English array
     * and queries by "meaning". The value is also sent to the detail screen.
     */
    private boolean urduMode = false;

    /**
     * Replaced whole by each finished query; openWordDetail reads positions from whichever list is
     * current.
     */
    private ArrayList<Record> records = new ArrayList<>();
    private RecordAdapter2 recordsAdapter;

    @BindView(R.id.lv_thesaurus)
    ListView mRecords_lv;

    @BindView(R.id.lv_index_eng)
    ListView mEngIndex_lv;

    @BindView(R.id.lv_index_urdu)
    ListView mUrduIndex_lv;

    @BindView(R.id.avi)
    AVLoadingIndicatorView mAviView;

    @BindView(R.id.avi_hindi)
    AVLoadingIndicatorView mAviViewUrdu;

    @BindView(R.id.loader_avi_hindi)
    LinearLayout mAviUrdu_ll;

    @BindView(R.id.loader_avi_eng)
    LinearLayout mAvi_ll;

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thesaurus;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        reloadIndex();
    }

    private void reloadIndex() {
        // Returns while the fragment is detached or its views are not bound, since getResources
        // and the list views need both.
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }

        loadIndexArrays();
        setIndexMode(urduMode);
    }

    private void loadIndexArrays() {
        englishIndexes = getResources().getStringArray(R.array.index_array);
        banglaIndexes = getResources().getStringArray(R.array.bangla_index_array);
    }

    private void setIndexMode(boolean isUrdu) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }

        urduMode = isUrdu;
        String selectedWord;
        if (isUrdu) {
            mUrduIndex_lv.setVisibility(View.VISIBLE);
            mEngIndex_lv.setVisibility(View.GONE);
            indexAdapter = new IndexAdapter(getActivity(), Arrays.asList(banglaIndexes), this);
            mUrduIndex_lv.setAdapter(indexAdapter);
            // Entry 0 is loaded at once, so each index array must have at least one entry.
            selectedWord = banglaIndexes[0];
        } else {
            mUrduIndex_lv.setVisibility(View.GONE);
            mEngIndex_lv.setVisibility(View.VISIBLE);
            indexAdapter = new IndexAdapter(getActivity(), Arrays.asList(englishIndexes), this);
            mEngIndex_lv.setAdapter(indexAdapter);
            selectedWord = englishIndexes[0];
        }
        loadRecords(selectedWord);
    }

    public void openWordDetail(int position) {
        if (getActivity() == null || mRecords_lv == null)
            return;

        Intent intent = new Intent(getActivity(), WordDetailActivity.class);
        intent.putExtra("URDU", urduMode);
        // The record is passed as an extra; position must fall within the current records list.
        intent.putExtra("WORD", records.get(position));
        getActivity().startActivity(intent);
    }

    @Override
    public void onRecordChanged(boolean isIndex, int index, Record record) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }

        // If isIndex, index selects an index entry to reload. Otherwise it is forwarded
        // as a record position that openWordDetail reads after the ad.
        if (isIndex) {
            // Refreshes the index list, then loads the records for the clicked entry from the
            // array that matches the current mode; for example, index 3 in English mode loads
            // englishIndexes[3].
            indexAdapter.notifyDataSetChanged();
            loadRecords(urduMode ? banglaIndexes[index] : englishIndexes[index]);
        } else {
            ((MultiActivity) getActivity()).setPendingSelection(0, index);
        }
    }

    private void loadRecords(String selectedIndex) {
        new LoadRecordsTask().execute(selectedIndex);
    }

    // Async class to load records in backgroud
    @SuppressLint("StaticFieldLeak")
    private class LoadRecordsTask extends AsyncTask<String, Void, ArrayList<Record>> {

        @Override
        protected ArrayList<Record> doInBackground(String... params) {
            // Only onPostExecute replaces records, on the main thread, together with the adapter.
            if (urduMode) {
                return WordDatabase.getInstance().getRecords("word", params[0]);
            } else
                return WordDatabase.getInstance().getRecords("meaning", params[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<Record> result) {
            if (getActivity() == null || mRecords_lv == null) {
                return;
            }
            // The activity and views are checked again because the fragment may have detached
            // while the query ran.
            records = result;

            if (urduMode) {
                recordsAdapter = new RecordAdapter2(getActivity(), true, records, ThesaurusFragment.this);
            } else {
                recordsAdapter = new RecordAdapter2(getActivity(), false, records, ThesaurusFragment.this);
            }
            mRecords_lv.setAdapter(recordsAdapter);
            if (urduMode) {
                mAviViewUrdu.a();
            } else
                mAviView.a();
            // Both loader containers are hidden, whichever mode started the load.
            mAviUrdu_ll.setVisibility(View.GONE);
            mAvi_ll.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Empties the current records and refreshes the existing adapter before the query
            // runs.
            records.clear();
            if (recordsAdapter != null) {
                recordsAdapter.notifyDataSetChanged();
            }
            if (urduMode) {
                mAviViewUrdu.b();
                mAviUrdu_ll.setVisibility(View.VISIBLE);
            } else {
                mAviView.b();
                mAvi_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    void onIndexSelected(int position) {
        // Position 0 selects the English index; for example, position 1 switches to the bangla
        // index and reloads from its first entry.
        setIndexMode(position != 0);
    }
}
