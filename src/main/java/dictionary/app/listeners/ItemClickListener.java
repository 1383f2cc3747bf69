/*
 * A single callback through which the list adapters report a tapped row to their screen, for index
 * lists and record lists alike.
 */
package dictionary.app.listeners;

import dictionary.app.models.Record;

/**
 * Row taps of the list adapters: IndexAdapter passes true and the index position, the record
 * adapters pass false, the position and the record.
 */
public interface ItemClickListener {
    void onRecordChanged(boolean isIndex, int position, Record record);
}
