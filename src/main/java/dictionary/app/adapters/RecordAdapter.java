/*
 * Adapter for Record rows in the platform's two-line layout. ArrayAdapter first fills text1 from
 * the record's toString, then getView overwrites both lines according to isUrdu. Subclasses can
 * override isUrdu to choose the leading language differently, and taps pass the row's record to
 * the listener.
 */
package dictionary.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dictionary.app.listeners.ItemClickListener;
import dictionary.app.models.Record;

import java.util.ArrayList;

/**
 * Lists saved records, each led by the word of the language it was saved from; a tapped row
 * reports onRecordChanged(false, position, record).
 */
public class RecordAdapter extends ArrayAdapter<Record> {
    private final ItemClickListener listener;

    public RecordAdapter(Context context, ArrayList<Record> records, ItemClickListener listener) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, records);
        this.listener = listener;
    }

    protected boolean isUrdu(Record record) {
        // 0 is the flag WordDatabase gives searches by Bangla word; saved favorites and history
        // rows carry their own is_urdu.
        return record.language == 0;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Record record = getItem(position);
        // Example: language 0 shows the Bangla word on top and English below; language 1, as from
        // getWord, shows the reverse.
        boolean urdu = isUrdu(record);
        ((TextView) view.findViewById(android.R.id.text1)).setText(urdu ? record.urduWord : record.engWord);
        ((TextView) view.findViewById(android.R.id.text2)).setText(urdu ? record.engWord : record.urduWord);
        // Rebound each time so a reused row reports its current record.
        view.setOnClickListener(v -> listener.onRecordChanged(false, position, record));
        return view;
    }
}
