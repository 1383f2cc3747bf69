/*
 * Variant of RecordAdapter whose leading language is fixed at construction rather than read from
 * each record.
 */
package dictionary.app.adapters;

import android.content.Context;

import dictionary.app.listeners.ItemClickListener;
import dictionary.app.models.Record;

import java.util.ArrayList;

/**
 * Lists thesaurus records, all led by the Bangla word when urdu is set, else by the English one.
 */
public class RecordAdapter2 extends RecordAdapter {
    private final boolean urdu;

    public RecordAdapter2(Context context, boolean urdu, ArrayList<Record> records, ItemClickListener listener) {
        super(context, records, listener);
        this.urdu = urdu;
    }

    @Override
    protected boolean isUrdu(Record record) {
        // Ignores record.language: with urdu true, even a language-1 record leads with its Bangla
        // word.
        return urdu;
    }
}
