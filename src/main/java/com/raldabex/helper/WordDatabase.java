/*
 * Single shared access point to the dictionary's SQLite file. createDatabase must put the file in
 * place before the first query. Every query goes through db(), which opens the file read-write on
 * demand and loads the full word list into SearchState.words. All reads go through read, which
 * turns each row into a Record from four columns in a fixed order; favorites and history are
 * written with insertOrUpdate and emptied by the delete helpers.
 */
package com.raldabex.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldabex.englishbangladictionary.Global;
import com.raldabex.englishbangladictionary.SearchState;

import dictionary.app.models.Record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The word database, shipped in assets and copied to the app's database folder on first use.
 * words(_id, word, meaning) holds the Bangla word and its English meaning; favorites and history
 * hold saved words as (word_id, urdu_word, eng_word, is_urdu).
 */
public class WordDatabase {
    private static final String DB_NAME = "words.db";
    private static WordDatabase instance;

    private SQLiteDatabase database;

    public static synchronized WordDatabase getInstance() {
        if (instance == null) {
            instance = new WordDatabase();
        }
        return instance;
    }

    private File databaseFile() {
        // Global's instance is a Context, so it can locate the app's database folder without one
        // being passed in.
        return Global.getInstance().getDatabasePath(DB_NAME);
    }

    /**
     * Copies the asset database unless the app already has its copy.
     */
    public void createDatabase() throws IOException {
        File file = databaseFile();
        // An existing file is kept as it is and never copied over.
        if (file.exists()) {
            return;
        }
        // The database folder may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        Context context = Global.getInstance();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Opens the copied database and fills SearchState.words with every word.
     */
    public void openDatabase() {
        // Closes any open handle first so reopening does not leak one.
        close();
        // OPEN_READWRITE without a create flag, so this throws when createDatabase has not copied
        // the file yet.
        database = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // database is assigned before this query, so db() inside it finds the handle instead of
        // reopening in a loop.
        SearchState.words = getRecords("meaning", "");
    }

    /**
     * The open database; it is opened again when a screen has closed it.
     */
    private SQLiteDatabase db() {
        if (database == null) {
            openDatabase();
        }
        return database;
    }

    /**
     * The saved words of "favorites" or "history", newest first.
     */
    public ArrayList<Record> getRecords(String table) {
        // table is pasted into the SQL and must name one of the app's own tables. rowid DESC puts
        // the latest insert first, and an updated row keeps its place.
        return read("SELECT word_id, eng_word, urdu_word, is_urdu FROM " + table + " ORDER BY rowid DESC", null);
    }

    /**
     * The words whose column ("word" for Bangla, "meaning" for English) starts with letter.
     */
    public ArrayList<Record> getRecords(String column, String letter) {
        // The fourth column is a literal: 0 for a search by Bangla word, 1 otherwise;
        // RecordAdapter leads with the Bangla word for 0.
        int language = "word".equals(column) ? 0 : 1;
        // Example: column "meaning" with letter "a" binds "a%", which also matches "A…" since
        // SQLite's LIKE ignores ASCII case; letter "" binds "%", which matches every non-null
        // value.
        return read("SELECT _id, meaning, word, " + language + " FROM words WHERE " + column
                + " LIKE ? ORDER BY " + column, new String[]{letter + "%"});
    }

    public Record getWord(int id) {
        // The literal 1 marks the result as English-led, like a search by meaning.
        ArrayList<Record> records = read("SELECT _id, meaning, word, 1 FROM words WHERE _id = ?",
                new String[]{String.valueOf(id)});
        // null when no row has that id.
        return records.isEmpty() ? null : records.get(0);
    }

    private ArrayList<Record> read(String sql, String[] args) {
        ArrayList<Record> records = new ArrayList<>();
        // Column order is the same in every query: id, English word, Bangla word, language flag.
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                records.add(new Record(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        return records;
    }

    /**
     * Updates the rows that match whereClause, or inserts values when none does. Returns the
     * number of rows updated, or the new row id (-1 when the insert fails).
     */
    public long insertOrUpdate(String table, String nullColumnHack, ContentValues values, String whereClause, String[] whereArgs) {
        // Example: a where clause that matches two rows returns 2; one that matches none inserts
        // the values and returns the new row id.
        int updated = db().update(table, values, whereClause, whereArgs);
        if (updated > 0) {
            return updated;
        }
        return db().insert(table, nullColumnHack, values);
    }

    public boolean isFavorite(int wordId) {
        try (Cursor cursor = db().rawQuery("SELECT 1 FROM favorites WHERE word_id = ?",
                new String[]{String.valueOf(wordId)})) {
            // True when at least one row matches.
            return cursor.moveToFirst();
        }
    }

    public boolean removeFavorite(int wordId) {
        return db().delete("favorites", "word_id = ?", new String[]{String.valueOf(wordId)}) > 0;
    }

    public void clearHistory() {
        // A null where clause deletes every row.
        db().delete("history", null, null);
    }

    public void close() {
        if (database != null) {
            database.close();
            // Cleared so the next db() call opens the file again.
            database = null;
        }
    }
}
