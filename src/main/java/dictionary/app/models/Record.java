/*
 * Holds one dictionary entry as a Parcelable so it can be written to a Parcel and rebuilt from
 * one. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * toString takes its word from the global SearchState flag, not from the record.
 */
package dictionary.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldabex.englishbangladictionary.SearchState;

/**
 * One word pair. language is the is_urdu value of a saved row: 0 when it was saved from the
 * Bangla search.
 */
public class Record implements Parcelable {
    public int id;
    public String engWord;
    public String urduWord;
    public int language;

    public Record(int id, String engWord, String urduWord, int language) {
        this.id = id;
        this.engWord = engWord;
        this.urduWord = urduWord;
        this.language = language;
    }

    /**
     * Reads id, engWord, urduWord and language in writeToParcel's order; reordering either side
     * puts values into the wrong fields.
     */
    protected Record(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readInt());
    }

    /**
     * The word of the active search language, which the search dropdowns filter on and show.
     */
    @Override
    public String toString() {
        // Flipping SearchState.urduSearch changes what existing records display without rebuilding
        // them.
        return SearchState.urduSearch ? urduWord : engWord;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(engWord);
        dest.writeString(urduWord);
        dest.writeInt(language);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
