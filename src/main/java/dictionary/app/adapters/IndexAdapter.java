/*
 * Adapter for a list of index strings shown in the platform's one-line row. Each row's tap goes to
 * the ItemClickListener, with true marking an index row and no record.
 */
package dictionary.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import dictionary.app.listeners.ItemClickListener;

import java.util.List;

/**
 * Lists index entries; a tapped row reports onRecordChanged(true, position, null).
 */
public class IndexAdapter extends ArrayAdapter<String> {
    private final ItemClickListener listener;

    public IndexAdapter(Context context, List<String> indexes, ItemClickListener listener) {
        super(context, android.R.layout.simple_list_item_1, indexes);
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super reuses convertView when one is given, so the row may have shown another position
        // before.
        View view = super.getView(position, convertView, parent);
        // Set on every bind so a reused row reports its current position, not an earlier one.
        view.setOnClickListener(v -> listener.onRecordChanged(true, position, null));
        return view;
    }
}
